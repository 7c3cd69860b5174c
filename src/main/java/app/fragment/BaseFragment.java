package app.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galdelin.apps.learn.hindi.R;

import app.database.DatabaseHelper;

/**
 * A screen of the app: its database, its menu and the activity's toolbar.
 */
public class BaseFragment extends Fragment {

    protected DatabaseHelper database;
    // A screen restored with its activity comes before the activity's toolbar and sets it up with
    // its view.
    private Runnable pendingToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this screen add to the menu and receive the up arrow in onOptionsItemSelected.
        setHasOptionsMenu(true);
        database = new DatabaseHelper(getContext());
    }

    // Shows the title, or the app's name when it is null, with a back arrow when asked.
    public void setupToolbar(boolean showBack, String title) {
        // Only works when the activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            // Retried from onViewCreated; a later call replaces an earlier pending one.
            pendingToolbar = () -> setupToolbar(showBack, title);
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        actionBar.setTitle(title == null ? getString(R.string.app_name) : title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs at most once, then clears, so a later view does not repeat it.
        if (pendingToolbar != null) pendingToolbar.run();
        pendingToolbar = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts as the back key.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
