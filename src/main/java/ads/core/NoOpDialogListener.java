/*
 * A shared click listener whose onClick does nothing; the private constructor makes instance the
 * only object of this class.
 */
package ads.core;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

	static final DialogInterface.OnClickListener instance = new NoOpDialogListener();

	private NoOpDialogListener() {
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
    }
}
