/*
 * Shows a list of CategoryItem names in a RecyclerView, inflating the row layout passed to the
 * constructor and writing each name into its R.id.name text. The list is held by reference, not
 * copied. Row taps go to the OnItemClickListener, which must be set before the first tap because
 * the click handler calls it without a null check.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;

import java.util.List;

import app.model.CategoryItem;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Context context;
    private final List<CategoryItem> categories;
    private final int layout;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<CategoryItem> categories, int layout) {
        this.context = context;
        this.categories = categories;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, and the parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            // The position is read at tap time, not bind time, so it stays right after rows move.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, getAdapterPosition()));
        }
    }
}
