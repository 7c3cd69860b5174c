/*
 * Routes a dialog cancel to owner.onDialogClosed, so a cancel and a button click through
 * DialogButtonListener end the same way.
 */
package ads.core;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

	private final DialogOwner owner;

    DialogCancelListener(DialogOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
        owner.onDialogClosed();
    }
}
