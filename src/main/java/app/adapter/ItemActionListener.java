/*
 * Callbacks from PhraseAdapter rows: a tap, a long press, and a touch on the row's drag handle.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemActionListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    // The row's drag handle was touched.
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
