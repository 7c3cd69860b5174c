/*
 * Shows the phrases of one category as a horizontal list. newInstance stores the phrase id, the
 * category title and a start index in the argument bundle. onCreateView reads them back, sets the
 * toolbar title, loads the phrases from the inherited database and binds each phrase's body and
 * meaning into one item view.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;
import com.galdelin.apps.learn.widget.SnappyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.fragment.BaseFragment;
import app.model.PhraseItem;

/**
 * The phrases of one category, a page each, paging sideways and settling on whole pages.
 */
public class PresentationFragment extends BaseFragment {

    /**
     * The keys "id", "category" and "currentIndex" must match the ones onCreateView reads;
     * currentIndex is the adapter position the list opens on.
     */
    public static PresentationFragment newInstance(String id, String category, int currentIndex) {
        PresentationFragment fragment = new PresentationFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("category", category);
        args.putInt("currentIndex", currentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is read without a check, so the fragment must be created through
        // newInstance or be given a bundle with the same keys.
        String id = getArguments().getString("id");
        setupToolbar(false, getArguments().getString("category"));
        // A null id gives an empty list, so the adapter reports zero items instead of querying the
        // database; the adapter below keeps this list for as long as it lives.
        List<PhraseItem> phrases = id == null ? new ArrayList<>() : database.getPhrases(id);
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_presentation, container, false);
        recyclerView.setLayoutManager(new SnappyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated item view.
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_presentation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.body)).setText(phrases.get(position).getBody());
                ((TextView) holder.itemView.findViewById(R.id.meaning)).setText(phrases.get(position).getMeaning());
            }

            @Override
            public int getItemCount() {
                // The item count is the size of the list loaded above, so it matches the positions
                // onBindViewHolder can look up.
                return phrases.size();
            }
        });
        // A restored page list keeps the page it was on.
        if (savedInstanceState == null) recyclerView.scrollToPosition(getArguments().getInt("currentIndex"));
        // The inflated RecyclerView is itself the fragment's root view.
        return recyclerView;
    }
}
