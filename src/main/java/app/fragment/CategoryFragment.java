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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdelin.apps.learn.hindi.R;

import j2.k_2;
import j2.l_2;

import java.util.Date;
import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.OnItemClickListener;
import app.logging.AppLog;
import app.model.CategoryItem;
import app.util.AppUtils;

public class CategoryFragment extends BaseFragment implements OnItemClickListener {

    private List<CategoryItem> categories;
    private RecyclerView recyclerView;
    private s2.a_2 interstitialAd = null;

    /**
     * Gives every grid cell the same fixed inset on all four sides; the values are pixels as
     * passed, with no density scaling.
     */
    class SpacingDecoration extends RecyclerView.n_2 {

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
        public void g(Rect outRect, View view, RecyclerView parent, RecyclerView.a0_2 state) {
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
            outRect.top = top;
        }
    }


    /**
     * Each navigation replaces the content frame and pushes onto the back stack, so Back returns
     * to the category grid.
     */
    private void openFavourites() {
        m().k().a().g(R.id.content_frame, FavouriteFragment.newInstance()).c(null).d();
    }

    private void openPhraseList(CategoryItem item) {
        m().k().a().g(R.id.content_frame, PhraseFragment.newInstance(item.getId(), item.getName(), item.getExtra())).c(null).d();
    }

    private void openSearch() {
        m().k().a().g(R.id.content_frame, SearchFragment.newInstance()).c(null).d();
    }

    // Shows the interstitial at most once per configured number of hours, then opens the category.
    private void showAdThenOpen(CategoryItem item) {
        if(interstitialAd!=null){
            SharedPreferences prefs = m().getSharedPreferences(m().getPackageName(), Context.MODE_PRIVATE);
            Long timeNow = new Date().getTime();
            Long lastTime = prefs.getLong("lastLoadTime",0);
            Integer timeInMinuteInerval = prefs.getInt("intervalInterstitial",24);
            Long elapsedTime = timeNow-lastTime;
            Long elapsedTimeInMilis = timeInMinuteInerval*3600l*1000l;
            Log.e("ksc.log",elapsedTime.toString()+":"+elapsedTimeInMilis.toString());
            // The stored value is treated as hours despite the key and variable names: the default
            // 24 gives 24*3600*1000 = 86,400,000 ms. A first run reads lastLoadTime as 0, so
            // elapsed time is huge and the ad shows at once.
            if(elapsedTime>=elapsedTimeInMilis){
                Date today = new Date();
                // The timestamp is written before the ad is shown, so a failed show still starts a
                // new interval.
                prefs.edit().putLong("lastLoadTime",today.getTime()).apply();
                interstitialAd.d(m());

                // The callback is set after the show call is made; opening the category is left to
                // the dismiss or fail callbacks, so returning here avoids opening it twice.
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
                        // fragment instance, since the ad is loaded only in c0; later taps go
                        // straight to the phrase list.
                        interstitialAd = null;
                        Log.d("ksc.log", "The ad was shown.");
                    }
                });
                return;
            }
            else {
                Log.e("ksc.log", "You already viewed this admob");
            }
        }
        // Reached when no ad is loaded or the interval has not yet passed, so the category always
        // opens without waiting.
        openPhraseList(item);
    }

    /**
     * Portrait shows 3 columns and landscape 5; any other orientation value leaves the current
     * layout manager in place, so the grid needs a known orientation before it first renders.
     */
    private void updateGridColumns (int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(t(), 3));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(t(), 5));
        }
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    public void showTips(Context context) {
        g1.f_2 dialog = new g1.f_2.d_2(context)
                .k(R.string.action_tips)
                .b(true)
                .e(R.layout.dialog_webview, true)
                .a();

        WebView wv = (WebView) dialog.findViewById(R.id.webview);
        wv.loadData(AppUtils.readAssetFile(m(), "tips.html"), "text/html; charset=UTF-8", null);
        wv.setBackgroundColor(0);
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the list loaded in g0, so it must match the adapter's list; an
        // out-of-range position throws.
        CategoryItem item = categories.get(position);
        AppLog.debug("position: " + position + " | " + categories.get(position).getName());
        // Pro editions open every category; otherwise only items whose free flag is "1", compared
        // without case, open, and the rest prompt for the pro version. A null free flag would
        // throw here.
        if (J(R.string.app_edition).equalsIgnoreCase("pro") || item.getFreeFlag().equalsIgnoreCase("1")) {
            showAdThenOpen(item);
        } else {
            buildProDialog(m(), J(R.string.promote_proversion)).show();
        }
    }

    @Override
    public void c0(Bundle savedInstanceState) {
        super.c0(savedInstanceState);
        j2.f_2 adRequest = new j2.f_2.a_2()
                .c();


        // Fallback unit ID used when the package name matches none of the branches below.
        String adsID = "<ARABIC_AD_UNIT_ID>";

        if(m().getPackageName().contentEquals("com.galdelin.apps.learn.arabic")){
            adsID = "<ARABIC_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.korean")){
            adsID = "<KOREAN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.chinese")){
            adsID = "<CHINESE_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.japanese")){
            adsID = "<JAPANESE_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.learnthai")){
            adsID = "<THAI_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.french")){
            adsID = "<FRENCH_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.spanish")){
            adsID = "<SPANISH_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.italian")){
            adsID = "<ITALIAN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.cantonese")){
            adsID = "<CANTONESE_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.russian")){
            adsID = "<RUSSIAN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.indonesian")){
            adsID = "<INDONESIAN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.vietnamese")){
            adsID = "<VIETNAMESE_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.portuguese")){
            adsID = "<PORTUGUESE_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.brazilian")){
            adsID = "<BRAZILIAN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.latin")){
            adsID = "<LATIN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.german")){
            adsID = "<GERMAN_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.farsi")){
            adsID = "<FARSI_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.tagalog")){
            adsID = "<TAGALOG_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.hindi")){
            adsID = "<HINDI_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.latinpro")){
            adsID = "<LATIN_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.arabicpro")){
            adsID = "<ARABIC_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.japanesepro")){
            adsID = "<JAPANESE_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.koreanpro")){
            adsID = "<KOREAN_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.learnthaipro")){
            adsID = "<THAI_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.chinesepro")){
            adsID = "<CHINESE_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.italianpro")){
            adsID = "<ITALIAN_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.frenchpro")){
            adsID = "<FRENCH_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.spanishpro")){
            adsID = "<SPANISH_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.cantonesepro")){
            adsID = "<CANTONESE_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.vietnamesepro")){
            adsID = "<VIETNAMESE_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.germanpro")){
            adsID = "<GERMAN_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.tagalogpro")){
            adsID = "<TAGALOG_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.farsipro")){
            adsID = "<FARSI_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.hindipro")){
            adsID = "<HINDI_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.brazilianpro")){
            adsID = "<BRAZILIAN_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.portuguesepro")){
            adsID = "<PORTUGUESE_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.russianpro")){
            adsID = "<RUSSIAN_PRO_AD_UNIT_ID>";
        }
        else if(m().getPackageName().contentEquals("com.galdelin.apps.learn.indonesianpro")){
            adsID = "<INDONESIAN_PRO_AD_UNIT_ID>";
        }

        // The load is asynchronous; until it succeeds interstitialAd stays null and taps open
        // categories directly.
        s2.a_2.a(m(), adsID, adRequest,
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
    public void f0(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.f0(menu, inflater);
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.debug("- [CategoryFragment]onCreateView -");
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(new i6.b_2());

        // One decoration instance is added; g0 runs again whenever the view is recreated, which
        // builds a new RecyclerView, so decorations do not pile up.
        RecyclerView.n_2 top = new SpacingDecoration(30, 30, 30, 30);
        recyclerView.i(top);
        recyclerView.setHasFixedSize(true);

        // The list is read once per view creation and shared with the adapter, so onItemClick sees
        // the same indices.
        categories = database.getCategories();
        CategoryAdapter adapter = new CategoryAdapter(t(), categories, R.layout.item_category_gridview);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateGridColumns(newConfig.orientation);
    }

    @Override
    public boolean q0(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            openSearch();
            return true;
        }
        else if (id == R.id.action_favorite) {
            openFavourites();
            return true;
        }
        else if (id == R.id.action_about) {
            showAbout(m());
            return true;
        }
        else if (id == R.id.action_tips) {
            showTips(m());
            return true;
        }
        else if (id == R.id.action_our_apps) {
            AppUtils.openDeveloperPage(m(), J(R.string.market_developer_name));
            return true;
        }
        else if (id == R.id.action_share_app) {
            AppUtils.shareApp(m());
            return true;
        }
        else if (id == R.id.action_rate_app) {
            AppUtils.openStorePage(m(), m().getPackageName());
            return true;
        }
        else if (id == R.id.action_our_support) {
            String market = J(R.string.app_market);
            // Capitalises the market name, e.g. "google" becomes "Google"; an empty string would
            // make substring(0, 1) throw.
            String marketCapital = market.substring(0, 1).toUpperCase() + market.substring(1).toLowerCase();
            AppUtils.sendEmail(m(),
                    J(R.string.email_support),
                    String.format(J(R.string.email_subject), E().getString(R.string.app_name), AppUtils.getAppVersion(m()), marketCapital),
                    "\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + String.format(J(R.string.email_signature), Build.MODEL));
            return true;
        }
        return super.q0(item);
    }

    @Override
    public void w0() {
        super.w0();
        setupToolbar(false, null);
        // Columns are set on every resume because g0 sets no layout manager; without this the grid
        // would have none when first shown.
        updateGridColumns(E().getConfiguration().orientation);
    }

    public g1.f_2  buildProDialog (Context context, String message ) {
        g1.f_2 dialog = new g1.f_2.d_2(context)
                .k(R.string.dialog_buy_proversion)
                .e(R.layout.dialog_notice, true)
                .j("Yes")
                .h("No")
                .b(true)
                .i(new g1.f_2.h_2() {
                    @Override
                    public void a(g1.f_2 dialog, g1.b_2 which) {
                        // The pro listing is found by appending "pro" to this app's package name.
                        AppUtils.openStorePage(m(), m().getPackageName() + "pro");
                    }
                })
                .a();

        // The dialog is built with a custom view, so its text view is looked up in that layout
        // rather than set through a message.
        TextView textView = (TextView) dialog.findViewById(R.id.textview);
        textView.setText(message);

        return dialog;
    }

    public void showAbout(Context context) {
        g1.f_2 dialog = new g1.f_2.d_2(context)
                .k(R.string.action_about)
                .b(true)
                .e(R.layout.dialog_webview, true)
                .a();

        WebView wv = (WebView) dialog.findViewById(R.id.webview);
        wv.loadData(AppUtils.readAssetFile(m(), "about.html"), "text/html; charset=UTF-8", null);
        wv.setBackgroundColor(0);
        dialog.show();
    }
}
