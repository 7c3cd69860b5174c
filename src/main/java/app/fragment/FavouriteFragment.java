/*
 * Lists favourite phrases with drag support and a floating button that alternates between
 * startFrom and PremiumManager's stop. Phrases are read from the database in onCreate and handed
 * to a PhraseAdapter in onCreateView, which also attaches an ItemTouchHelper through
 * ItemTouchCallback. Item clicks and selections both open the tapped phrase through openPhrase.
 * The clear menu item asks for confirmation, then clears the stored favourites and installs a new
 * adapter over the re-read list.
 */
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galdelin.apps.learn.hindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.adapter.ItemActionListener;
import app.adapter.ItemSelectionListener;
import app.adapter.ItemTouchCallback;
import app.adapter.PhraseAdapter;
import logging.AppLog;
import app.model.PhraseItem;
import app.util.PremiumManager;

/**
 * Listens to both item actions and selections from its adapter; the two routes end in the same
 * openPhrase call.
 */
public class FavouriteFragment extends BaseListFragment implements ItemActionListener, ItemSelectionListener {

    private RecyclerView recyclerView;
    private List<PhraseItem> phrases;
    /**
     * Kept as a field so the fab listener can ask which row is the first fully visible one.
     */
    private LinearLayoutManager layoutManager;
    private PhraseAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Null until onCreateView runs.
     */
    private ItemTouchHelper itemTouchHelper;

    private View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The list is reloaded on each tap so the empty check and playback use current
            // favourites; with none the tap only stops a playback that is running.
            phrases = database.getFavourites(getFavouriteFilter());
            if (phrases.size() == 0 && !PremiumManager.getInstance(getContext()).isActive()) return;

            if (PremiumManager.getInstance(getContext()).isActive()) {
                PremiumManager.getInstance(getContext()).stop();
                showIdleState();
            } else {
                showActiveState();
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                // when no row is fully visible, and that value is passed on unchanged.
                startFrom(layoutManager.findFirstCompletelyVisibleItemPosition(), phrases, layoutManager);
            }
        }
    };

    /**
     * Runs after the delete confirmation. It clears stored favourites, re-reads the list and swaps
     * in a new adapter with the item_phrase layout. The empty views are forced visible directly
     * instead of going through updateEmptyState, so the fab's visibility is left as it was.
     */
    private void reloadPhrases() {
        database.clearFavourites();
        phrases = database.getFavourites(getFavouriteFilter());
        AppLog.debug("items: " + phrases);
        adapter = new PhraseAdapter(getContext(), phrases, R.layout.item_phrase);
        adapter.setItemActionListener(this);
        adapter.setItemSelectionListener(this);
        recyclerView.setAdapter(adapter);
        setEmptyVisible(true);
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside phrases.
     */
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

    /**
     * Called at the end of onCreateView. It hides the fab when the list is empty, leaving the
     * placeholder image and text as the only content.
     */
    public void updateEmptyState(){
        if (phrases.size() == 0) {
            setEmptyVisible(true);
            this.fab.setVisibility(View.GONE);
        } else {
            setEmptyVisible(false);
            this.fab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the dialog unshown; onOptionsItemSelected shows it. Only the positive button
     * triggers reloadPhrases, while No and cancel just close the dialog.
     */
    public MaterialDialog  buildDeleteDialog (Context context, String message ) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.txt_delete_all)
                .content(message)
                .positiveText("Yes")
                .negativeText("No")
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        reloadPhrases();
                    }
                })
                .build();

        return dialog;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        logItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(true, getString(R.string.action_favourite));
        // Loaded here so the list exists before onCreateView builds the adapter, which depends on this order.
        phrases = database.getFavourites(getFavouriteFilter());
    }

    @Override
    public void onItemClick(View view, int position) {
        logItem(position);
        openPhrase(position, phrases);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The helper is created in onCreateView, so a drag asked for before the view exists is ignored.
        if (itemTouchHelper != null) itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.favorite, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * A selection is handled exactly like a click.
     */
    @Override
    public void onItemSelected(View view, int position) {
        logItem(position);
        openPhrase(position, phrases);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        AppLog.debug("- onCreateView -");
        emptyImage = (ImageView) view.findViewById(R.id.imageViewEmpty);
        emptyText = (TextView) view.findViewById(R.id.textViewEmpty);
        this.fab = (FloatingActionButton) view.findViewById(R.id.fab);
        this.fab.setOnClickListener(fabClickListener);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Built over the list loaded in onCreate. When the view is recreated after returning from
        // the back stack, onCreate does not run again, so the same list is reused without
        // re-reading the database.
        adapter = new PhraseAdapter(getContext(), phrases, R.layout.item_favourite);
        adapter.setItemActionListener(this);
        adapter.setItemSelectionListener(this);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        updateEmptyState();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Assigned in the two branches that reach show() at the end; every other branch returns
        // early.
        MaterialDialog dialog;
        if (id == R.id.action_clear) {
            dialog = buildDeleteDialog(getActivity(), getString(R.string.txt_confirm_to_delete));
        } else if (id == R.id.action_present) {
            openPresentMode();
            return true;
        } else if (id == R.id.action_setting) {
            dialog = buildSettingsDialog(getActivity());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    AppLog.debug("---------dismisss---------");
                    // Rebinds every row with the same list once settings close; the list itself is
                    // not re-read.
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            return super.onOptionsItemSelected(item);
        }
        dialog.show();
        return true;
    }
}
