/*
 * Binds a list of PhraseItem to rows of the given layout. Row taps, long presses and handle
 * touches go to ItemActionListener; taps on the phrase text go to ItemSelectionListener instead.
 * The list reference is shared with the caller and with ItemTouchCallback, which reorders and
 * removes entries in it. The favourite checkbox writes through the adapter's own DatabaseHelper.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;

import java.util.List;

import app.database.DatabaseHelper;
import app.model.PhraseItem;

/**
 * Phrase rows: the phrase, its meaning when the display option shows it, and, as the layout
 * holds them, a favourite toggle that writes to the database and a drag handle.
 */
public class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.ViewHolder> {

    // The display option, in the package's preferences.
    public static final String SHOW_MEANING = "showMeaning";

    private final Context context;
    /**
     * Package-private so that ItemTouchCallback can edit it; it is the caller's list, not a copy.
     */
    final List<PhraseItem> phrases;
    private final int layout;
    private final DatabaseHelper database;
    private ItemActionListener itemActionListener;
    private ItemSelectionListener itemSelectionListener;

    public PhraseAdapter(Context context, List<PhraseItem> phrases, int layout) {
        this.context = context;
        this.phrases = phrases;
        this.layout = layout;
        this.database = new DatabaseHelper(context);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setItemSelectionListener(ItemSelectionListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhraseItem item = phrases.get(position);
        holder.body.setText(item.getBody());
        holder.meaning.setText(item.getMeaning());
        // Read on every bind from the package-named preferences that the settings dialog writes.
        // The default of true shows the meaning, and rows already bound keep their state until
        // they are rebound.
        boolean showMeaning = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(SHOW_MEANING, true);
        // GONE rather than INVISIBLE, so a hidden meaning takes up no space.
        holder.meaning.setVisibility(showMeaning ? View.VISIBLE : View.GONE);
        // Layouts without a favourite checkbox leave this null.
        if (holder.favourite != null) holder.favourite.setChecked(item.isFavourite());
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView body;
        final TextView meaning;
        final CheckBox favourite;

        @SuppressLint("ClickableViewAccessibility")
        ViewHolder(View itemView) {
            super(itemView);
            body = (TextView) itemView.findViewById(R.id.body);
            meaning = (TextView) itemView.findViewById(R.id.meaning);
            favourite = (CheckBox) itemView.findViewById(R.id.favourite);
            // findViewById gives null when the layout lacks the view, hence the checks below.
            View handle = itemView.findViewById(R.id.handle);
            // Both listeners must be set before any row is tapped, because the handlers call them
            // without null checks.
            itemView.setOnClickListener(v -> itemActionListener.onItemClick(v, getAdapterPosition()));
            itemView.setOnLongClickListener(v -> {
                itemActionListener.onItemLongClick(v, getAdapterPosition());
                // Consuming the long press stops a click from following it.
                return true;
            });
            // The text view takes its own clicks, so a tap on the phrase reaches onItemSelected,
            // not onItemClick.
            body.setOnClickListener(v -> itemSelectionListener.onItemSelected(v, getAdapterPosition()));
            if (favourite != null) favourite.setOnClickListener(v -> {
                PhraseItem item = phrases.get(getAdapterPosition());
                // A CheckBox has already toggled when onClick runs, so isChecked is the new state;
                // the item and the database row are both set to it.
                item.setFavourite(favourite.isChecked());
                database.setFavourite(item.getId(), item.isFavourite());
            });
            if (handle != null) handle.setOnTouchListener((v, event) -> {
                // Dragging starts on the first touch of the handle; returning false leaves the
                // event to other handlers.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) itemActionListener.onStartDrag(this);
                return false;
            });
        }
    }
}
