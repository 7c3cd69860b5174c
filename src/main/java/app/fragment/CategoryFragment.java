/*
 * Shows the categories as a spaced grid and decides what a tap does. A category opens its phrase
 * list when the edition string is "pro" or the item's free flag is "1"; otherwise a purchase
 * prompt appears. onCreate picks an ad unit id by matching the package name and starts a load
 * whose callback fills interstitialAd. showAdThenOpen then reads that field and the shared
 * preference "lastLoadTime" to decide whether to show the ad before navigating. onCreateView loads
 * the categories and builds the adapter, while onResume and onConfigurationChanged set the column
 * count from orientation.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galdelin.apps.learn.hindi.R;

import j2.k_2;
import j2.l_2;

import java.util.Date;
import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.OnItemClickListener;
import logging.AppLog;
import app.model.CategoryItem;
import app.util.AppUtils;

/**
 * Registers itself with the adapter as the click listener, so grid taps arrive in onItemClick with
 * the adapter position.
 */
public class CategoryFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Filled in onCreateView from the database and handed to the adapter; onItemClick indexes into
     * this same list object.
     */
    private List<CategoryItem> categories;
    private RecyclerView recyclerView;
    /**
     * Stays null until the load started in onCreate reports success. It is set back to null on
     * load failure and once the ad is shown. showAdThenOpen treats null as "navigate directly".
     */
    private s2.a_2 interstitialAd = null;

    /**
     * Gives every item the same fixed inset on all four sides, whatever its position. Adjacent
     * items are therefore separated by twice the value: with 30 on each side, neighbours sit 30 +
     * 30 = 60 px apart. The outer edges of the grid get only 30.
     */
    class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int top;
        private int right;
        private int bottom;
        private int left;

        public SpacingDecoration(int top, int right, int bottom, int left) {
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.left = left;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
            outRect.top = top;
        }
    }


    /**
     * Each navigation helper replaces whatever is in content_frame and adds the transaction to the
     * back stack, so Back returns to this grid. All of them call getActivity(), so the fragment
     * must be attached.
     */
    private void openFavourites() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, FavouriteFragment.newInstance()).addToBackStack(null).commit();
    }

    private void openPhraseList(CategoryItem item) {
        // The category id, name and extra value become the arguments of the new PhraseFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, PhraseFragment.newInstance(item.getId(), item.getName(), item.getExtra())).addToBackStack(null).commit();
    }

    private void openSearch() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, SearchFragment.newInstance()).addToBackStack(null).commit();
    }

    // Shows the interstitial at most once per configured number of hours, then opens the category.
    private void showAdThenOpen(CategoryItem item) {
        // When no ad has loaded, or the interval has not passed, control reaches the
        // openPhraseList call at the bottom.
        if(interstitialAd!=null){
            // The preferences file is named after the package, so the stored timestamp outlives
            // this fragment instance and app restarts.
            SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            Long timeNow = new Date().getTime();
            // A missing timestamp reads as 0. That makes the elapsed time the whole epoch time,
            // which passes any ordinary interval on first use.
            Long lastTime = prefs.getLong("lastLoadTime",0);
            // The stored value is multiplied out as hours below: the default 24 gives 24 * 3600 *
            // 1000 = 86,400,000 ms.
            Integer timeInMinuteInerval = prefs.getInt("intervalInterstitial",24);
            Long elapsedTime = timeNow-lastTime;
            // The long literals force long arithmetic, so large hour counts cannot overflow int.
            // For example, 1000 hours is 3,600,000,000 ms, which is above the int range.
            Long elapsedTimeInMilis = timeInMinuteInerval*3600l*1000l;
            Log.e("ksc.log",elapsedTime.toString()+":"+elapsedTimeInMilis.toString());
            // Example: the ad was last shown 10 hours ago with the default interval, so 36,000,000
            // < 86,400,000. The else branch then logs, and the list opens without an ad.
            if(elapsedTime>=elapsedTimeInMilis){
                Date today = new Date();
                // The timestamp is written before the ad call, so the interval counts from this
                // tap even if the later step reports a failure.
                prefs.edit().putLong("lastLoadTime",today.getTime()).apply();
                interstitialAd.d(getActivity());

                // The anonymous k_2 carries the navigation for this branch. Its a and b overrides,
                // which log "dismissed" and "failed to show", each open the phrase list.
                interstitialAd.b(new k_2() {
                    @Override
                    public void a() {
                        Log.d("ksc.log", "The ad was dismissed.");
                        openPhraseList(item);
                    }

                    @Override
                    public void b(j2.a_2 adError) {
                        Log.d("ksc.log", "The ad failed to show.");
                        openPhraseList(item);
                    }

                    @Override
                    public void d() {
                        // Clearing the field after showing means the ad is shown at most once per
                        // fragment instance, since the ad is loaded only in onCreate; later taps go
                        // straight to the phrase list.
                        interstitialAd = null;
                        Log.d("ksc.log", "The ad was shown.");
                    }
                });
                // Returning here leaves navigation to the callbacks, so the list is not opened a
                // second time by the call below.
                return;
            }
            else {
                Log.e("ksc.log", "You already viewed this admob");
            }
        }
        openPhraseList(item);
    }

    /**
     * Portrait gets 3 columns and landscape gets 5. Any other orientation value leaves the current
     * layout manager untouched. A fresh GridLayoutManager is installed on every call, even when
     * the count is unchanged.
     */
    private void updateGridColumns (int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    /**
     * Builds a dialog around the dialog_webview layout and fills its WebView with the text of the
     * tips.html asset. Background colour 0 is fully transparent ARGB, so the dialog's own
     * background shows through.
     */
    public void showTips(Context context) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.action_tips)
                .cancelable(true)
                .customView(R.layout.dialog_webview, true)
                .build();

        WebView wv = (WebView) dialog.findViewById(R.id.webview);
        wv.loadData(AppUtils.readAssetFile(getActivity(), "tips.html"), "text/html; charset=UTF-8", null);
        wv.setBackgroundColor(0);
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the list loaded in onCreateView, so it must match the adapter's list; an
        // out-of-range position throws.
        CategoryItem item = categories.get(position);
        AppLog.debug("position: " + position + " | " + categories.get(position).getName());
        // The pro edition opens every category, and the short-circuit then skips reading the flag.
        // In the free edition only items whose free flag equals "1", ignoring case, go on; the
        // rest show the purchase dialog.
        if (getString(R.string.app_edition).equalsIgnoreCase("pro") || item.getFreeFlag().equalsIgnoreCase("1")) {
            showAdThenOpen(item);
        } else {
            buildProDialog(getActivity(), getString(R.string.promote_proversion)).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j2.f_2 adRequest = new j2.f_2.a_2()
                .c();


        // This first value is the fallback when no package name below matches exactly. Each branch
        // compares the full package name, so an unlisted package keeps the fallback.
        String adsID = "<ARABIC_AD_UNIT_ID>";

        if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.arabic")){
            adsID = "<ARABIC_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.korean")){
            adsID = "<KOREAN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.chinese")){
            adsID = "<CHINESE_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.japanese")){
            adsID = "<JAPANESE_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.learnthai")){
            adsID = "<THAI_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.french")){
            adsID = "<FRENCH_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.spanish")){
            adsID = "<SPANISH_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.italian")){
            adsID = "<ITALIAN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.cantonese")){
            adsID = "<CANTONESE_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.russian")){
            adsID = "<RUSSIAN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.indonesian")){
            adsID = "<INDONESIAN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.vietnamese")){
            adsID = "<VIETNAMESE_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.portuguese")){
            adsID = "<PORTUGUESE_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.brazilian")){
            adsID = "<BRAZILIAN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.latin")){
            adsID = "<LATIN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.german")){
            adsID = "<GERMAN_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.farsi")){
            adsID = "<FARSI_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.tagalog")){
            adsID = "<TAGALOG_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.hindi")){
            adsID = "<HINDI_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.latinpro")){
            adsID = "<LATIN_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.arabicpro")){
            adsID = "<ARABIC_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.japanesepro")){
            adsID = "<JAPANESE_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.koreanpro")){
            adsID = "<KOREAN_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.learnthaipro")){
            adsID = "<THAI_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.chinesepro")){
            adsID = "<CHINESE_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.italianpro")){
            adsID = "<ITALIAN_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.frenchpro")){
            adsID = "<FRENCH_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.spanishpro")){
            adsID = "<SPANISH_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.cantonesepro")){
            adsID = "<CANTONESE_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.vietnamesepro")){
            adsID = "<VIETNAMESE_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.germanpro")){
            adsID = "<GERMAN_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.tagalogpro")){
            adsID = "<TAGALOG_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.farsipro")){
            adsID = "<FARSI_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.hindipro")){
            adsID = "<HINDI_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.brazilianpro")){
            adsID = "<BRAZILIAN_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.portuguesepro")){
            adsID = "<PORTUGUESE_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.russianpro")){
            adsID = "<RUSSIAN_PRO_AD_UNIT_ID>";
        }
        else if(getActivity().getPackageName().contentEquals("com.galdelin.apps.learn.indonesianpro")){
            adsID = "<INDONESIAN_PRO_AD_UNIT_ID>";
        }

        // The result comes back through the callback rather than as a return value. Until its b
        // override stores it, interstitialAd stays null and taps open categories without an ad.
        // The a override logs the error text and keeps the field null.
        s2.a_2.a(getActivity(), adsID, adRequest,
                new s2.b_2() {

                    @Override
                    public void b(s2.a_2 interstitial) {
                        interstitialAd = interstitial;
                        Log.i("ksc.log", "onAdLoaded");
                    }

                    @Override
                    public void a(l_2 loadAdError) {
                        Log.i("ksc.log", loadAdError.c());
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the main menu; its item ids are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.debug("- [CategoryFragment]onCreateView -");
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // One decoration instance is added; onCreateView runs again whenever the view is recreated, which
        // builds a new RecyclerView, so decorations do not pile up.
        RecyclerView.ItemDecoration top = new SpacingDecoration(30, 30, 30, 30);
        recyclerView.addItemDecoration(top);
        // Fixed size tells RecyclerView that adapter changes never change its own dimensions, so
        // it can skip relaying out its parent.
        recyclerView.setHasFixedSize(true);

        // Re-read on every view creation, so the grid and onItemClick's positions reflect the
        // database at that moment.
        categories = database.getCategories();
        CategoryAdapter adapter = new CategoryAdapter(getContext(), categories, R.layout.item_category_gridview);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This runs only when the host activity takes the change without being recreated.
        // Otherwise the fragment is rebuilt and onResume applies the columns.
        super.onConfigurationChanged(newConfig);
        updateGridColumns(newConfig.orientation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled id returns true to consume the event; unknown ids fall through to the
        // superclass.
        if (id == R.id.action_search) {
            openSearch();
            return true;
        }
        else if (id == R.id.action_favorite) {
            openFavourites();
            return true;
        }
        else if (id == R.id.action_about) {
            showAbout(getActivity());
            return true;
        }
        else if (id == R.id.action_tips) {
            showTips(getActivity());
            return true;
        }
        else if (id == R.id.action_our_apps) {
            AppUtils.openDeveloperPage(getActivity(), getString(R.string.market_developer_name));
            return true;
        }
        else if (id == R.id.action_share_app) {
            AppUtils.shareApp(getActivity());
            return true;
        }
        else if (id == R.id.action_rate_app) {
            AppUtils.openStorePage(getActivity(), getActivity().getPackageName());
            return true;
        }
        else if (id == R.id.action_our_support) {
            String market = getString(R.string.app_market);
            // Capitalises the market name, for example "STORE" or "store" becomes "Store". An
            // empty string would make substring(0, 1) throw.
            String marketCapital = market.substring(0, 1).toUpperCase() + market.substring(1).toLowerCase();
            AppUtils.sendEmail(getActivity(),
                    getString(R.string.email_support),
                    String.format(getString(R.string.email_subject), getResources().getString(R.string.app_name), AppUtils.getAppVersion(getActivity()), marketCapital),
                    "\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + String.format(getString(R.string.email_signature), Build.MODEL));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(false, null);
        // Columns are set on every resume because onCreateView sets no layout manager; without this the grid
        // would have none when first shown.
        updateGridColumns(getResources().getConfiguration().orientation);
    }

    /**
     * Returns the dialog without showing it; onItemClick calls show(). The positive button opens
     * the store page for the current package name with "pro" appended, so a name ending in
     * ".hindi" becomes one ending in ".hindipro". The negative button and cancel only close the
     * dialog.
     */
    public MaterialDialog  buildProDialog (Context context, String message ) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.dialog_buy_proversion)
                .customView(R.layout.dialog_notice, true)
                .positiveText("Yes")
                .negativeText("No")
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AppUtils.openStorePage(getActivity(), getActivity().getPackageName() + "pro");
                    }
                })
                .build();

        // The message is set on the custom layout's TextView, because the dialog uses a custom
        // view rather than content text.
        TextView textView = (TextView) dialog.findViewById(R.id.textview);
        textView.setText(message);

        return dialog;
    }

    /**
     * Works the same way as showTips, but with the about title and the about.html asset.
     */
    public void showAbout(Context context) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.action_about)
                .cancelable(true)
                .customView(R.layout.dialog_webview, true)
                .build();

        WebView wv = (WebView) dialog.findViewById(R.id.webview);
        wv.loadData(AppUtils.readAssetFile(getActivity(), "about.html"), "text/html; charset=UTF-8", null);
        wv.setBackgroundColor(0);
        dialog.show();
    }
}
