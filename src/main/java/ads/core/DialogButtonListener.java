/*
 * Routes any dialog button click, whichever button it was, to owner.onDialogClosed, the same call
 * DialogCancelListener makes on cancel.
 */
package ads.core;

import android.content.DialogInterface;

final class DialogButtonListener implements DialogInterface.OnClickListener {

	private final DialogOwner owner;

    DialogButtonListener(DialogOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		owner.onDialogClosed();
	}
}
