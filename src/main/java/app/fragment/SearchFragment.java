/*
 * Each edit of the search box reruns the search and swaps in a new PhraseAdapter over the results.
 * Taps then go through the inherited handlers and open phrases from the latest list.
 */
package app.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;

import java.util.ArrayList;

import app.adapter.PhraseAdapter;

/**
 * Searches the phrases of the categories that this edition opens as the query is typed.
 */
public class SearchFragment extends BaseListFragment implements TextWatcher {

    private RecyclerView recyclerView;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(true, getString(R.string.action_search));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((EditText) view.findViewById(R.id.search)).addTextChangedListener(this);
        return view;
    }

    @Override
    public void afterTextChanged(Editable query) {
        // Trimmed first: "  chai " searches for chai, and a blank query gives an empty list
        // without touching the database.
        String text = query.toString().trim();
        // Assigned to the field, which the tap handlers read.
        phrases = text.isEmpty() ? new ArrayList<>() : database.search(text, getFavouriteFilter());
        // A new adapter on each edit, and each one opens its own DatabaseHelper.
        PhraseAdapter adapter = new PhraseAdapter(getContext(), phrases, R.layout.item_phrase);
        adapter.setItemActionListener(this);
        adapter.setItemSelectionListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires these two.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
