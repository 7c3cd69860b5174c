// Told when its dialog closes by a button or a cancel.
package ads.core;

public interface DialogOwner {

	/**
	 * Called for a close by either a button or a cancel.
	 */
	void onDialogClosed();
}
