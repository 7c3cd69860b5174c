/*
 * Robolectric tests of MainActivity's main screen: the toolbar, the category grid, the banner
 * slot, settings copied from the database into shared preferences, interstitial pacing through
 * lastLoadTime, the locked-category offer, each menu item's dialog or intent, back-stack titles
 * and grid columns by orientation. The tests share one state with the app: the preferences file
 * named after the package, which tests both read and seed. The helpers settle fragment
 * transactions and the looper before each check.
 */
package com.galdelin.apps.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galdelin.apps.learn.hindi.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.fragment.CategoryFragment;
import app.fragment.FavouriteFragment;
import app.fragment.PhraseFragment;
import app.fragment.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The controller is kept so that tests can recreate the same activity or push a
        // configuration change through it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling lets posted startup work run, including the copy of intervalInterstitial into
        // preferences that later tests rely on.
        shadowOf(Looper.getMainLooper()).idle();
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycler_view);
    }

    private Fragment shown() {
        // Pending transactions are run first, so a fragment committed a moment ago is the one
        // returned.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void back() {
        // Pops synchronously, then idles so the restored fragment's posted work has run.
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        // Returns the intent the click tried to start, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithToolbarCategoriesAndBanner() {
        assertEquals("Hindi Phrasebook", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Six categories, with "Greetings" first.
        assertEquals(6, grid().getAdapter().getItemCount());
        assertEquals("Greetings", ((TextView) grid().getChildAt(0).findViewById(R.id.name)).getText());
        assertTrue(((ViewGroup) activity.findViewById(R.id.layoutAdmob)).getChildAt(0) instanceof AdView);
        // Copied from the realtime database.
        assertEquals(6, prefs.getInt("intervalInterstitial", 0));
    }

    @Test
    public void absentIntervalKeepsTheStoredOne() {
        // A second launch reads a database file that has no interval; the value 6 stored by
        // setUp's launch must survive unchanged.
        System.setProperty("firebase.database", "absent.properties");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("firebase.database");
        }
        assertEquals(6, prefs.getInt("intervalInterstitial", 0));
    }

    @Test
    public void recreationKeepsTheOpenList() {
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation must bring back FavouriteFragment, and its title from resources, instead of
        // the grid.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof FavouriteFragment);
        assertEquals(activity.getString(R.string.action_favourite), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void freeCategoryOpensAfterTheAdOnceThenDirectly() {
        // The first free category shows the ad: lastLoadTime is set, and CategoryFragment stays
        // shown until the looper is idled.
        grid().getChildAt(0).performClick();
        long shownAt = prefs.getLong("lastLoadTime", 0);
        assertNotEquals(0, shownAt);
        assertTrue(shown() instanceof CategoryFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof PhraseFragment);
        back();
        grid().getChildAt(1).performClick();
        assertTrue(shown() instanceof PhraseFragment);
        // The second category opens at once and lastLoadTime keeps its first value, so no second
        // ad is shown.
        assertEquals(shownAt, prefs.getLong("lastLoadTime", 0));
    }

    @Test
    public void adIsSkippedWithinTheInterval() {
        // Five hours before now, which this test treats as inside the stored interval of 6, so the
        // ad is skipped and the time is not rewritten.
        long lastTime = System.currentTimeMillis() - 5 * 3600 * 1000L;
        prefs.edit().putLong("lastLoadTime", lastTime).commit();
        grid().getChildAt(0).performClick();
        assertTrue(shown() instanceof PhraseFragment);
        assertEquals(lastTime, prefs.getLong("lastLoadTime", 0));
    }

    @Test
    public void lockedCategoryOffersTheProVersion() {
        // The third category is locked: a dialog offers the pro version and the grid stays shown.
        grid().getChildAt(2).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.promote_proversion), ((TextView) dialog.findViewById(R.id.textview)).getText());
        assertTrue(shown() instanceof CategoryFragment);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Confirming opens the store listing of the pro package.
        assertEquals("market://details?id=com.galdelin.apps.learn.hindipro", intent.getDataString());
    }

    @Test
    public void menuItems() {
        menu(R.id.action_about);
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        // About and Tips both load HTML into a WebView inside a dialog.
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Everyday Hindi phrases"));
        menu(R.id.action_tips);
        page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>Tips</h3>"));

        Intent intent = menu(R.id.action_our_apps);
        assertEquals("market://search?q=pub:Galdelin", intent.getDataString());
        intent = menu(R.id.action_share_app);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.galdelin.apps.learn.hindi"));
        intent = menu(R.id.action_rate_app);
        assertEquals("market://details?id=com.galdelin.apps.learn.hindi", intent.getDataString());
        intent = menu(R.id.action_our_support);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:support@example.com", intent.getDataString());
        // The subject combines the app name, the version and a store name; the body ends with the
        // device model.
        assertEquals("Hindi Phrasebook 1.0 (Google)", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("Sent from my " + android.os.Build.MODEL));

        menu(R.id.action_search);
        assertTrue(shown() instanceof SearchFragment);
        back();
        menu(R.id.action_favorite);
        assertTrue(shown() instanceof FavouriteFragment);
        assertEquals("Favourites", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        back();
        // Back from favourites returns to the grid and restores the app title.
        assertTrue(shown() instanceof CategoryFragment);
        assertEquals("Hindi Phrasebook", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void gridHasThreeColumnsInPortraitAndFiveInLandscape() {
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        // The "+land" qualifier switches to landscape, and the grid then needs 5 columns instead
        // of 3.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(5, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
    }
}
