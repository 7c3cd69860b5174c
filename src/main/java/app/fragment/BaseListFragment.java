/*
 * Base for phrase-list screens: subclasses fill phrases and fab, and this class reacts to their
 * PhraseAdapter rows. A tap on a row or on its text reloads the phrase's category and opens
 * PresentationActivity at the phrase's index there. The play button's icon follows PremiumManager,
 * the app-wide speech player, and goes back to play when it finishes the list.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galdelin.apps.learn.PresentationActivity;
import com.galdelin.apps.learn.hindi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemActionListener;
import app.adapter.ItemSelectionListener;
import app.adapter.PhraseAdapter;
import app.model.PhraseItem;
import app.util.PremiumManager;

/**
 * A list of phrases: the play button, opening a phrase in the presentation and the display option.
 */
public class BaseListFragment extends BaseFragment implements ItemActionListener, ItemSelectionListener {

    protected FloatingActionButton fab;
    /**
     * Subclasses replace this list; the tap handlers read the field at tap time, so positions
     * index the current list.
     */
    protected List<PhraseItem> phrases = new ArrayList<>();

    // Favourites are listed from the categories that this edition opens.
    protected String getFavouriteFilter() {
        // The edition string resource, which DatabaseHelper's filters compare with pro.
        return getString(R.string.app_edition);
    }

    protected void startFrom(int position, List<PhraseItem> phrases, LinearLayoutManager layoutManager) {
        // showIdleState is passed as the finish callback, so the button goes back to play after
        // the last phrase.
        PremiumManager.getInstance(getContext()).start(position, phrases, layoutManager, this::showIdleState);
    }

    // Opens the presentation of the phrase's category at the phrase.
    protected void openPhrase(int position, List<PhraseItem> phrases) {
        PhraseItem phrase = phrases.get(position);
        List<PhraseItem> category = database.getPhrases(phrase.getCategory());
        // The phrase must be in its category's list. The scan stops at the matching id, so a
        // phrase that is third gives index 2, and a missing one runs past the end and get throws.
        int index = 0;
        while (category.get(index).getId() != phrase.getId()) index++;
        startActivity(new Intent(getContext(), PresentationActivity.class)
                .putExtra("id", phrase.getCategory())
                .putExtra("title", phrase.getTitle())
                .putExtra("currentIndex", index));
    }

    public MaterialDialog buildSettingsDialog(Context context) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.action_setting)
                .customView(R.layout.dialog_settings, true)
                .positiveText("OK")
                .build();
        // The same package-named preferences that PhraseAdapter reads on each bind.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkbox);
        checkBox.setChecked(prefs.getBoolean(PhraseAdapter.SHOW_MEANING, true));
        // Each toggle is saved at once with apply, which writes in the background.
        checkBox.setOnCheckedChangeListener((view, checked) -> prefs.edit().putBoolean(PhraseAdapter.SHOW_MEANING, checked).apply());
        return dialog;
    }

    // A tap on a row or on its phrase opens the phrase.
    @Override
    public void onItemClick(View view, int position) {
        openPhrase(position, phrases);
    }

    @Override
    public void onItemSelected(View view, int position) {
        openPhrase(position, phrases);
    }

    /**
     * Long presses and drags do nothing on these screens.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * fab must be set by the subclass's view before either state method runs.
     */
    protected void showActiveState() {
        fab.setImageResource(R.drawable.ic_stop);
    }

    protected void showIdleState() {
        fab.setImageResource(R.drawable.ic_play);
    }
}
