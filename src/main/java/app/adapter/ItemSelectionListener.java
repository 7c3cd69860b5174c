package app.adapter;

import android.view.View;

/**
 * A tap on the phrase text comes here, not to the row's onItemClick.
 */
public interface ItemSelectionListener {

    // A tap on a row's phrase text.
    void onItemSelected(View view, int position);
}
