/*
 * Handles the full-screen events of an app-open ad. Every event logs a Firebase Analytics event
 * labelled "AppOpen" with an empty detail. The two ending events, dismissed and failed to show,
 * also clear the stored ad and the showing flag in the shared state and then tell the dismiss
 * listener. Each handler gets the analytics instance from App.appContext, so that field must be
 * set before any event arrives.
 */
package com.selrabex.jimbo2023.app;

import util.BundleUtils;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    /**
     * Shared state object; this class only writes its ad and isShowingAd fields and never reads
     * them.
     */
    public final App.AppOpenAdState manager;
    /**
     * Notified once per ending event, after the state has been reset and the event logged.
     */
    public final App.AppOpenDismissListener callback;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The state is reset before callback.onAdFinished runs, so the listener already sees no ad
        // held and nothing showing.
        manager.ad = null;
        manager.isShowingAd = false;
        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");

        App app = App.appContext;
        // If the context is unset, the helper reports it, and the explicit throw null raises a
        // NullPointerException even if the helper returns, so nothing is logged.
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdDismissedFullScreenContent1.1", params);

        callback.onAdFinished();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        NullChecks.checkParameter(adError, "adError");
        // A failed show ends the same way as a dismissal: the state is cleared, the event is
        // logged and the listener is told the ad finished. Callers therefore get one completion
        // path for both outcomes.
        manager.ad = null;
        manager.isShowingAd = false;
        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");

        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdFailedToShowFullScreenContent1.1", params);

        callback.onAdFinished();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Shown, click and impression events only log and leave manager untouched; only the two
        // ending events reset it.
        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");

        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdShowedFullScreenContent1.1", params);
    }

    @Override
    public final void onAdClicked() {
        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");

        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdClicked1.1", params);
    }

    @Override
    public final void onAdImpression() {
        Bundle params = BundleUtils.of("label", "AppOpen", "detail", "");

        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitialized("appContext");
            throw null;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        firebaseAnalytics.logEvent("AppOpenAdImpression1.1", params);
    }

    public AppOpenContentCallback(App.AppOpenAdState appOpenAdState, App.AppOpenDismissListener appOpenDismissListener) {
        this.manager = appOpenAdState;
        this.callback = appOpenDismissListener;
    }
}
