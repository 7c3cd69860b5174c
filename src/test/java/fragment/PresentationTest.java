/*
 * Robolectric tests of PresentationActivity: which page it opens on and its title when a list row
 * is tapped, including favourites from different categories, fling and drag landing on whole
 * pages, and an intent without extras. Lists are opened inside MainActivity. Robolectric only
 * records the intent a tap starts, so tap builds PresentationActivity from that intent itself.
 * page reads the body of the first fully visible page, and settle advances the looper clock so
 * scrolling can finish.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.MainActivity;
import com.galdelin.apps.learn.PresentationActivity;
import com.galdelin.apps.learn.hindi.R;
import com.galdelin.apps.learn.widget.SnappyLinearLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.fragment.FavouriteFragment;
import app.fragment.PhraseFragment;

@RunWith(RobolectricTestRunner.class)
public class PresentationTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // Each test gets a fresh MainActivity to host the lists.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Opens the list as the app does, in place of the grid.
    private RecyclerView open(Fragment list) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, list).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.recycler_view);
    }

    // Taps the row and opens the presentation that the tap starts.
    private RecyclerView tap(RecyclerView rows, int row) {
        rows.getChildAt(row).performClick();
        // The started intent carries whatever the tapped row put in it, so this checks the real
        // hand-off from list to presentation.
        return present(shadowOf(main).getNextStartedActivity());
    }

    private RecyclerView present(Intent intent) {
        AppCompatActivity activity = Robolectric.buildActivity(PresentationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recycler_view);
    }

    private static String page(RecyclerView pages) {
        // Assumes exactly one page is fully visible, which holds after a settle or just after
        // opening.
        int position = ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return ((TextView) pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.body)).getText().toString();
    }

    private static void settle() {
        // idleFor moves the looper clock forward 3 s, running scheduled scroll frames until the
        // list comes to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void opensOnTheTappedPhrase() {
        RecyclerView greetings = open(PhraseFragment.newInstance("1", "Greetings", "Abhivadan"));
        // Row 2 of Greetings should open on "Main theek hoon", titled with the category name.
        RecyclerView pages = tap(greetings, 2);
        assertEquals("Main theek hoon", page(pages));
        assertEquals("Greetings", ((AppCompatActivity) pages.getContext()).getSupportActionBar().getTitle());
        greetings.getChildAt(0).findViewById(R.id.favourite).performClick();
        open(PhraseFragment.newInstance("2", "Numbers", "Sankhya")).getChildAt(3).findViewById(R.id.favourite).performClick();
        // The second favourite comes from Numbers, row 3, so opening it on "Chaar" shows that the
        // intent carries that phrase's own category and index.
        assertEquals("Chaar", page(tap(open(FavouriteFragment.newInstance()), 1)));
    }

    @Test
    public void flingEndsOnTheComputedPage() {
        RecyclerView pages = present(new Intent().putExtra("id", "2").putExtra("title", "Numbers"));
        // The target is taken from the layout manager's own rule before the fling, so the test
        // checks that the list lands where that rule says.
        int target = ((SnappyLinearLayoutManager) pages.getLayoutManager()).getPositionForVelocity(2000, 0);
        pages.fling(2000, 0);
        settle();
        assertEquals(target, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void dragLeftBetweenPagesSettlesOnOne() {
        RecyclerView pages = present(new Intent().putExtra("id", "2").putExtra("title", "Numbers"));
        int width = pages.getWidth();
        long time = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width - 10, 100, 0));
        for (int i = 1; i <= 6; i++) {
            // Six moves of 10% of the width each, 100 ms apart, drag 60% of a page to the left.
            pages.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, width - 10 - i * width * 0.1f, 100, 0));
        }
        // Traced: width - 10 - 6 × 0.1 × width equals 0.4 × width - 10, so this event holds still
        // for 400 ms. The release then has almost no velocity, and the list must settle from its
        // resting offset onto page 1.
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, width * 0.4f - 10, 100, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, width * 0.4f - 10, 100, 0));
        settle();
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void missingExtrasOpenAnEmptyPresentation() {
        // No extras means no id, so the presentation has zero pages.
        assertEquals(0, present(new Intent()).getAdapter().getItemCount());
    }
}
