/*
 * The category's phrases are loaded by id in onCreate, so the list outlives view re-creation. The
 * view gets a PhraseAdapter over that same list and a button that starts or stops spoken playback
 * through the shared PremiumManager.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.PhraseAdapter;
import app.util.PremiumManager;

/**
 * The phrases of one category, with a favourite toggle on each row and the play button.
 */
public class PhraseFragment extends BaseListFragment {

    private LinearLayoutManager layoutManager;

    /**
     * Arguments survive re-creation of the fragment; onCreate reads all three back.
     */
    public static PhraseFragment newInstance(String id, String name, String extra) {
        PhraseFragment fragment = new PhraseFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        args.putString("extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Name A and extra B give the title "A (B)".
        setupToolbar(true, getArguments().getString("name") + " (" + getArguments().getString("extra") + ")");
        phrases = database.getPhrases(getArguments().getString("id"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        PhraseAdapter adapter = new PhraseAdapter(getContext(), phrases, R.layout.item_phrase);
        adapter.setItemActionListener(this);
        adapter.setItemSelectionListener(this);
        recyclerView.setAdapter(adapter);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(v -> {
            PremiumManager premiumManager = PremiumManager.getInstance(getContext());
            // The player is shared app-wide, so playback begun on another screen also counts as
            // active and is stopped here.
            if (premiumManager.isActive()) {
                premiumManager.stop();
                showIdleState();
            } else {
                // An empty list makes start finish at once and call showIdleState, so the stop
                // icon must be set before start.
                showActiveState();
                // With no row fully visible the position is -1, and PremiumManager.start clamps it
                // to 0.
                startFrom(layoutManager.findFirstCompletelyVisibleItemPosition(), phrases, layoutManager);
            }
        });
        return view;
    }
}
