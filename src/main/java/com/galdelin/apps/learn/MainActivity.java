/*
 * Builds the main screen from three parts: a toolbar, the category list in content_frame, and a
 * banner ad in layoutAdmob. Every onCreate, including recreation after a configuration change,
 * logs an APP_OPEN analytics event and hands a ValueEventListener through the database calls for
 * interstitialInterval. That listener's onDataChange copies an integer into the app's private
 * preferences as intervalInterstitial. Every onCreate also creates a fresh AdView whose ad unit ID
 * is picked from the running package name, so one source serves many language builds. onDestroy
 * releases the AdView that onCreate built.
 */
package com.galdelin.apps.learn;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galdelin.apps.learn.hindi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.fragment.CategoryFragment;
import logging.AppLog;

public class MainActivity extends AppCompatActivity {


    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created anew in every onCreate and destroyed in onDestroy, which relies on onCreate having
     * set it.
     */
    private AdView adView;
    private FirebaseDatabase database;
    /**
     * Container from activity_main that receives adView; the banner is added in code rather than
     * inflated.
     */
    private RelativeLayout adContainer;

    /**
     * The marker is logged after the default back handling, which may already have started
     * finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppLog.log("-------onBackPressed----");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The category list is inserted into content_frame on the first creation; after a
        // configuration change the restored fragments stay.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, CategoryFragment.newInstance()).commit();


        // This runs on every creation, not only the first, so a rotation logs another APP_OPEN
        // event as well.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        // ITEM_NAME is the fixed text app_open and CONTENT is this build's package name, so events
        // from the different language builds carry different content values.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "app_open");
        bundle.putString(FirebaseAnalytics.Param.CONTENT, getPackageName());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);


        database = FirebaseDatabase.b();
        // The string passed here is interstitialInterval, while onDataChange stores under the
        // differently ordered key intervalInterstitial; readers of the preference must use the
        // latter.
        database.e("interstitialInterval").b(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            // Preferences are opened with the package name as file name, so each language build
            // writes its own file.
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // apply() writes the preference asynchronously, so the value is not guaranteed to
                // be on disk the moment this returns.
                // An absent value keeps the stored one.
                if (snapshot.getValue(Integer.class) != null)
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("intervalInterstitial", snapshot.getValue(Integer.class)).apply();
                // Logs on every call, including when the value is null and nothing was stored.
                Log.i("ksc.log", "intervalInterstitial = " + snapshot.getValue(Integer.class));
            }
        });

        // layoutAdmob must exist in activity_main as a RelativeLayout, since addView below is
        // called on it directly.
        adContainer = (RelativeLayout) findViewById(R.id.layoutAdmob);
        adView = new AdView(this);
        adView.setAdSize(AdSize.i);
        // Each branch compares the whole package name with contentEquals, which is exact and
        // case-sensitive. A package name that matches no branch reaches addView and loadAd with no
        // ad unit ID set. The two Thai builds use package names outside the apps.learn prefix.
        if ((getPackageName()).contentEquals("com.galdelin.apps.learn.arabic")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_ARABIC");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.korean")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_KOREAN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.chinese")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_CHINESE");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.japanese")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_JAPANESE");

        } else if ((getPackageName()).contentEquals("com.galdelin.learnthai")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_THAI");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.french")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_FRENCH");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.spanish")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_SPANISH");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.italian")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_ITALIAN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.cantonese")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_CANTONESE");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.russian")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_RUSSIAN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.indonesian")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_INDONESIAN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.vietnamese")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_VIETNAMESE");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.portuguese")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_PORTUGUESE");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.brazilian")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_BRAZILIAN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.latin")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_LATIN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.german")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_GERMAN");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.farsi")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_FARSI");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.tagalog")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_TAGALOG");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.hindi")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_HINDI");

        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.latinpro")) {
            // Pro variants follow; each package name ends in pro and maps to its own _PRO unit,
            // separate from the plain build.
            adView.setAdUnitId("YOUR_AD_UNIT_ID_LATIN_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.arabicpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_ARABIC_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.japanesepro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_JAPANESE_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.koreanpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_KOREAN_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.learnthaipro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_THAI_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.chinesepro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_CHINESE_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.italianpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_ITALIAN_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.frenchpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_FRENCH_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.spanishpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_SPANISH_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.cantonesepro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_CANTONESE_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.vietnamesepro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_VIETNAMESE_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.germanpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_GERMAN_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.tagalogpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_TAGALOG_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.farsipro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_FARSI_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.hindipro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_HINDI_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.brazilianpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_BRAZILIAN_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.portuguesepro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_PORTUGUESE_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.russianpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_RUSSIAN_PRO");
        } else if ((getPackageName()).contentEquals("com.galdelin.apps.learn.indonesianpro")) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_INDONESIAN_PRO");
        }
        // The view is attached to the container before the request is built and loaded.
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().c();
        // This runs on each creation, so a recreated activity fetches a new banner into its new
        // AdView.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before super.onDestroy, while the activity that created it still
        // exists.
        adView.destroy();
        super.onDestroy();
    }


}
