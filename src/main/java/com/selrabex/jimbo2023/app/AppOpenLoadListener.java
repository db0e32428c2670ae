/*
 * Receives the result of loading an app-open ad. On success it stores the ad and its load time in
 * the shared state and clears the loading flag. Half a second later it broadcasts a
 * "perform_action" intent whose action extra is "open-app-loaded". On failure it clears the
 * loading flag and instead schedules an "admob-init" broadcast after the same delay. Both outcomes
 * log a Firebase Analytics event and need App.appContext to be set.
 */
package com.selrabex.jimbo2023.app;

import util.BundleUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import checks.NullChecks;

import broadcast.DelayedBroadcast;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final App.AppOpenAdState manager;
    public final Context context;

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        NullChecks.checkParameter(ad, "ad");
        Intent intent = new Intent("perform_action");
        intent.putExtra("action", "open-app-loaded");
        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // thread that has one. The last DelayedBroadcast argument is 1 here and 0 in the failure
        // path.
        new Handler().postDelayed(new DelayedBroadcast(context, intent, 1), 500); // 0.5 second delay

        manager.ad = ad;
        manager.isLoadingAd = false;
        // Wall-clock milliseconds since the epoch, taken after the ad and the flag are updated.
        manager.loadTime = new Date().getTime();

        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");
        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdLoaded1.1", params);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NullChecks.checkParameter(loadAdError, "loadAdError");
        Intent intent = new Intent("perform_action");
        intent.putExtra("action", "admob-init");
        new Handler().postDelayed(new DelayedBroadcast(context, intent, 0), 500); // 0.5 second delay

        // Only the loading flag is cleared; any ad already held in manager.ad is kept.
        manager.isLoadingAd = false;
        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");

        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdFailedToLoad1.1", params);
    }

    public AppOpenLoadListener(App.AppOpenAdState appOpenAdState, Context context) {
        this.manager = appOpenAdState;
        this.context = context;
    }
}
