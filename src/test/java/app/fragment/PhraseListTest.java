/*
 * Robolectric tests of the phrase lists inside MainActivity: favourites, clearing them, search,
 * spoken playback, the setting that hides meanings, and drag reordering. Each test starts from a
 * fresh activity and swaps list fragments into content_frame as the app does. Favourites are made
 * by clicking star toggles in a category list. The main looper is idled after actions whose work
 * is posted, so the assertions see the result.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galdelin.apps.learn.MainActivity;
import com.galdelin.apps.learn.hindi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.util.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class PhraseListTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Opens the fragment as the app does, in place of the grid.
    private RecyclerView open(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * row is an index among the laid-out children, not an adapter position; the two agree only
     * while the list is scrolled to the top.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Opens category `category` and clicks the favourite toggle on each given row; the name and
     * extra arguments play no part in the assertions.
     */
    private void star(String category, int... rows) {
        RecyclerView list = open(PhraseFragment.newInstance(category, "Name", "Extra"));
        for (int row : rows) list.getChildAt(row).findViewById(R.id.favourite).performClick();
    }

    @Test
    public void starredPhraseIsAFavouriteUntilCleared() {
        // Stars row 1 of category "1", so favourites should hold that one phrase, "Aap kaise
        // hain?", and hide the empty text.
        star("1", 1);
        RecyclerView list = open(FavouriteFragment.newInstance());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Aap kaise hain?", text(list, 0, R.id.body));
        assertEquals(View.GONE, activity.findViewById(R.id.textViewEmpty).getVisibility());

        View fab = activity.findViewById(R.id.fab);
        // Starts playback before the clear, so the clear happens while speech is running.
        fab.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The button still stops the playback that was running when the list was cleared.
        fab.performClick();
        assertFalse(PremiumManager.getInstance(activity).isActive());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper is idled, the cleared list is empty and the empty-text view is shown.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewEmpty).getVisibility());
    }

    @Test
    public void searchListsOnlyWhatThisEditionOpens() {
        RecyclerView list = open(SearchFragment.newInstance());
        EditText field = activity.findViewById(R.id.search);
        // The first query is idled and the list looked up again before asserting one match.
        field.setText("thank");
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Dhanyavaad", text(list, 0, R.id.body));
        // A whitespace-only query gives zero results, and the assertion runs without idling the
        // looper.
        field.setText(" ");
        assertEquals(0, list.getAdapter().getItemCount());
        // "Paani dijiye" is in the locked Food category.
        field.setText("water");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void playButtonSpeaksFromTheFirstPhraseAndStops() {
        // Category "2"; the first press of the button should speak the first phrase, "Ek".
        RecyclerView list = open(PhraseFragment.newInstance("2", "Numbers", "Sankhya"));
        View fab = activity.findViewById(R.id.fab);
        fab.performClick();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Ek", speech.getLastSpokenText());
        // The second press stops playback: after idling, still only one utterance is recorded.
        fab.performClick();
        assertFalse(PremiumManager.getInstance(activity).isActive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, speech.getSpokenTextList().size());

        // A third press starts again; after idling, the last spoken text is "Paanch", so idling
        // lets playback move past the first phrase.
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paanch", speech.getLastSpokenText());
        assertFalse(PremiumManager.getInstance(activity).isActive());
    }

    @Test
    public void settingHidesTheMeanings() {
        // Stars row 0 so the favourites list has a row whose meaning view can be checked.
        star("1", 0);
        open(FavouriteFragment.newInstance());
        shadowOf(activity).clickMenuItem(R.id.action_setting);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox)).performClick();
        // The checkbox is toggled and the dialog dismissed before idling, and only then is the row
        // checked for a hidden meaning.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.meaning).getVisibility());
    }

    @Test
    public void draggingAHandleReordersTheRows() {
        // Stars rows 0 and 1, so favourites starts as "Namaste", then "Aap kaise hain?".
        star("1", 0, 1);
        RecyclerView list = open(FavouriteFragment.newInstance());
        View row = list.getChildAt(0), handle = row.findViewById(R.id.handle);
        // The touch point is 5 px inside the handle, in list coordinates: row offset plus handle
        // offset.
        float x = row.getLeft() + handle.getLeft() + 5, y = row.getTop() + handle.getTop() + 5;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 30 px and 20 ms apart, drag the handle 300 px down, past the second row.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y + 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Aap kaise hain?", text(list, 0, R.id.body));
        assertEquals("Namaste", text(list, 1, R.id.body));
        // The fragment's list is reordered too: the first row opens the second phrase of its category.
        list.getChildAt(0).performClick();
        // currentIndex 1 is the phrase's position within its own category, row 1 of category "1",
        // not its row in favourites.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("currentIndex", -1));
    }
}
