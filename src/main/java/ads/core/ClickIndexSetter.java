/*
 * Stores the index of the clicked dialog button or item in a shared AtomicInteger, so code holding
 * the same counter can read the choice after the dialog closes.
 */
package ads.core;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

final class ClickIndexSetter implements DialogInterface.OnClickListener {

	private final AtomicInteger result;

    ClickIndexSetter(final AtomicInteger result) {
        this.result = result;
    }

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		result.set(which);
    }
}
