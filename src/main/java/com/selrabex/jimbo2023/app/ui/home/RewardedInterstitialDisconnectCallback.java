/*
 * Mirrors the interstitial disconnect callback for a rewarded interstitial, logging under the
 * label "RewardedInterstitialDisconnect". A dismissal or a failed show clears
 * MainActivity.rewardedInterstitialAd and calls continueDisconnect. The disconnect therefore
 * resumes whatever the user did in the ad. The other three events only log a Firebase Analytics
 * event. App.appContext must be set before any event arrives.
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

public final class RewardedInterstitialDisconnectCallback extends FullScreenContentCallback {
	/**
	 * The activity whose rewardedInterstitialAd field is nulled and whose continueDisconnect runs
	 * on a dismissal or a failed show.
	 */
	public final MainActivity activity;

	@Override
	public final void onAdDismissedFullScreenContent() {
		Bundle bundle = BundleUtils.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdDismissedFullScreenContent1.1", bundle);
		// The ad reference is dropped before the disconnect continues, so continueDisconnect sees
		// no rewarded ad held.
		activity.rewardedInterstitialAd = null;
		activity.continueDisconnect();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		NullChecks.checkParameter(adError, "adError");
		// The detail carries the error's domain, code and message. For example, code 3 yields the
		// text "code: 3" between the domain and the message, and TextFormatter.concat adds the
		// prefix.
		Bundle bundle = BundleUtils.of("label", "RewardedInterstitialDisconnect", "detail", TextFormatter.concat("ByVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdFailedToShowFullScreenContent1.1", bundle);
		activity.rewardedInterstitialAd = null;
		activity.continueDisconnect();
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		// Showing does not touch the activity; only the two ending events move the disconnect
		// forward.
		Bundle bundle = BundleUtils.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdShowedFullScreenContent1.1", bundle);
	}

	@Override
	public final void onAdClicked() {
		Bundle bundle = BundleUtils.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdClicked1.1", bundle);
	}

	@Override
	public final void onAdImpression() {
		Bundle bundle = BundleUtils.of("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
		App app = App.appContext;
		if (app == null) {
			NullChecks.throwUninitialized("appContext");
			throw null;
		}
		FirebaseAnalytics.getInstance(app).logEvent("RewIntDisAdImpression1.1", bundle);
	}

	public RewardedInterstitialDisconnectCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}
}
