/*
 * Starts process-wide services when the application is created: AppLog gets a default Config
 * first, then the Mobile Ads SDK is initialized with a completion callback that does nothing.
 */
package com.galdelin.apps.learn;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.AppLog;

public class LearnApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.init(new AppLog.Config());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


    }
}
