package app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.adapter.ItemActionListener;
import app.adapter.ItemSelectionListener;
import app.adapter.ItemTouchCallback;
import app.adapter.PhraseAdapter;
import app.logging.AppLog;
import app.model.PhraseItem;
import app.util.PremiumManager;

public class FavouriteFragment extends BaseListFragment implements ItemActionListener, ItemSelectionListener {

    private RecyclerView recyclerView;
    private List<PhraseItem> phrases;
    private LinearLayoutManager layoutManager;
    private PhraseAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;
    private androidx.recyclerview.widget.f_2 itemTouchHelper;

    private View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The list is reloaded on each tap so the empty check and playback use current
            // favourites; with none the tap does nothing.
            phrases = database.getFavourites(getFavouriteFilter());
            if (phrases.size() == 0) return;

            // The button toggles playback: a second tap while active stops it and restores the
            // idle state.
            if (PremiumManager.getInstance(t()).isActive()) {
                PremiumManager.getInstance(t()).stop();
                showIdleState();
            } else {
                showActiveState();
                // Playback starts from the first fully visible row of the list.
                startFrom(layoutManager.W1(), phrases, layoutManager);
            }
        }
    };

    /**
     * Runs after the delete confirmation: favourites are cleared, then re-read, which should leave
     * an empty list. The empty view is shown without checking the count, and the button visibility
     * is left as it was.
     */
    private void reloadPhrases() {
        database.clearFavourites();
        phrases = database.getFavourites(getFavouriteFilter());
        AppLog.debug("items: " + phrases);
        adapter = new PhraseAdapter(t(), phrases, R.layout.item_phrase);
        adapter.setItemActionListener(this);
        adapter.setItemSelectionListener(this);
        recyclerView.setAdapter(adapter);
        setEmptyVisible(true);
    }

    private void logItem (int position) {
        AppLog.debug("[body]position: " + position + " | " + phrases.get(position).getBody());
    }

    public static FavouriteFragment newInstance() {
        return new FavouriteFragment();
    }

    private void openPresentMode() {
        AppLog.debug("------open present mode---------");
    }

    private void setEmptyVisible(Boolean show){
        emptyImage.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateEmptyState(){
        if (phrases.size() == 0) {
            setEmptyVisible(true);
            this.fab.setVisibility(View.GONE);
        } else {
            setEmptyVisible(false);
            this.fab.setVisibility(View.VISIBLE);
        }
    }

    public g1.f_2  buildDeleteDialog (Context context, String message ) {
        g1.f_2 dialog = new g1.f_2.d_2(context)
                .k(R.string.txt_delete_all)
                .d(message)
                .j("Yes")
                .h("No")
                .b(true)
                .i(new g1.f_2.h_2() {
                    @Override
                    public void a(g1.f_2 dialog, g1.b_2 which) {
                        reloadPhrases();
                    }
                })
                .a();

        return dialog;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        logItem(position);
    }

    @Override
    public void c0(Bundle savedInstanceState) {
        super.c0(savedInstanceState);
        setupToolbar(true, J(R.string.action_favourite));
        // Loaded here so the list exists before g0 builds the adapter; g0 depends on this order.
        phrases = database.getFavourites(getFavouriteFilter());
    }

    @Override
    public void onItemClick(View view, int position) {
        logItem(position);
        openPhrase(position, phrases);
    }

    @Override
    public void onStartDrag(RecyclerView.d0_2 viewHolder) {
        // The helper is created in g0, so a drag asked for before the view exists is ignored.
        if (itemTouchHelper != null) itemTouchHelper.H(viewHolder);
    }

    @Override
    public void f0(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.favorite, menu);
        super.f0(menu, inflater);
    }

    @Override
    public void onItemSelected(View view, int position) {
        logItem(position);
        openPhrase(position, phrases);
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        AppLog.debug("- onCreateView -");
        emptyImage = (ImageView) view.findViewById(R.id.imageViewEmpty);
        emptyText = (TextView) view.findViewById(R.id.textViewEmpty);
        this.fab = (FloatingActionButton) view.findViewById(R.id.fab);
        this.fab.setOnClickListener(fabClickListener);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(new i6.b_2());
        layoutManager = new LinearLayoutManager(t());
        recyclerView.setLayoutManager(layoutManager);
        // Uses the item_favourite layout; reloadPhrases later switches to item_phrase for the new
        // adapter.
        adapter = new PhraseAdapter(t(), phrases, R.layout.item_favourite);
        adapter.setItemActionListener(this);
        adapter.setItemSelectionListener(this);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        // The touch helper and the adapter share the callback, so reorder and swipe gestures act
        // on this adapter's list.
        itemTouchHelper = new androidx.recyclerview.widget.f_2(callback);
        itemTouchHelper.m(recyclerView);
        recyclerView.setAdapter(adapter);
        updateEmptyState();
        return view;
    }

    @Override
    public boolean q0(MenuItem item) {
        int id = item.getItemId();
        g1.f_2 dialog;
        if (id == R.id.action_clear) {
            dialog = buildDeleteDialog(m(), J(R.string.txt_confirm_to_delete));
        } else if (id == R.id.action_present) {
            openPresentMode();
            return true;
        } else if (id == R.id.action_setting) {
            dialog = buildSettingsDialog(m());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    AppLog.debug("---------dismisss---------");
                    // Refreshes the rows after settings close so they show any changed display
                    // options.
                    adapter.i();
                }
            });
        } else {
            return super.q0(item);
        }
        dialog.show();
        return true;
    }
}
