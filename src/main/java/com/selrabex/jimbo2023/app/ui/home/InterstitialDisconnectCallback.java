/*
 * Logs each full-screen event of the disconnect interstitial to Firebase Analytics under the label
 * "InterstitialDisconnect". A dismissal and a failed show both null MainActivity.interstitialAd
 * and call continueDisconnect, so the disconnect goes on whether or not the ad was seen. The
 * shown, click and impression events only log. Every handler needs App.appContext to be set, or it
 * throws before logging.
 */
package com.selrabex.jimbo2023.app.ui.home;

import util.BundleUtils;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import text.TextFormatter;

import checks.NullChecks;

public final class InterstitialDisconnectCallback extends FullScreenContentCallback {
	/**
	 * The activity whose interstitialAd is cleared and whose continueDisconnect is called on the
	 * two ending events.
	 */
	public final MainActivity activity;

	@Override
	public final void onAdDismissedFullScreenContent() {
		Bundle bundle = BundleUtils.of("label", "InterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("IntDisAdDismissedFullScreenContent1.1", bundle);
		// The reference is cleared before continueDisconnect, so that method runs with no
		// interstitial held.
		activity.interstitialAd = null;
		activity.continueDisconnect();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		NullChecks.checkParameter(adError, "adError");
		// The error detail joins the domain, code and message. For example, domain "x", code 3 and
		// message "No fill" give "domain: x, code: 3, message: No fill", which
		// TextFormatter.concat then combines with the prefix.
		Bundle bundle = BundleUtils.of("label", "InterstitialDisconnect", "detail", TextFormatter.concat("ByVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("IntDisAdFailedToShowFullScreenContent1.1", bundle);
		activity.interstitialAd = null;
		activity.continueDisconnect();
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		// Shown, click and impression events keep the plain "ByVPN" detail and change no activity
		// state.
		Bundle bundle = BundleUtils.of("label", "InterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("IntDisAdShowedFullScreenContent1.1", bundle);
	}

	@Override
	public final void onAdClicked() {
		Bundle bundle = BundleUtils.of("label", "InterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("IntDisAdClicked1.1", bundle);
	}

	@Override
	public final void onAdImpression() {
		Bundle bundle = BundleUtils.of("label", "InterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("IntDisAdImpression1.1", bundle);
	}

	public InterstitialDisconnectCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}
}
