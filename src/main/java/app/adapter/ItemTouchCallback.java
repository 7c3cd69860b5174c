/*
 * Edits PhraseAdapter's package-private phrases list in place and notifies the adapter after each
 * change, so the rows match the list; nothing here writes to DatabaseHelper.
 */
package app.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Dragging a row (from its handle) reorders the adapter's list; a sideways swipe removes the row.
 */
public class ItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final PhraseAdapter adapter;

    public ItemTouchCallback(PhraseAdapter adapter) {
        // Drags move vertically; START and END swipes follow layout direction, so a swipe to
        // either side removes the row.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags begin only from the handle touch that PhraseAdapter reports through onStartDrag.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Collections.swap(adapter.phrases, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The list shrinks first, so the adapter's count already matches when the removal is
        // announced.
        adapter.phrases.remove(viewHolder.getAdapterPosition());
        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
    }
}
