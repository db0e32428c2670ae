/*
 * Handles the full-screen events of a rewarded interstitial shown on the path without a VPN,
 * logging each to Firebase Analytics with detail "WithoutVPN". Dismissal and show failure both run
 * the same steps: clear rewardedInterstitialAd, set adFinished, broadcast a request to connect
 * V2ray, and finish the activity. The connection is requested only after the ad has ended.
 * RewardedWithoutVpnLoadCallback attaches an instance to each ad it loads.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import text.TextFormatter;
import util.BundleUtils;

public final class RewardedWithoutVpnCallback extends FullScreenContentCallback {
    /**
     * The activity whose ad state these callbacks update before finishing it.
     */
    public final ConnectingActivity activity;

    public final void onAdShowedFullScreenContent() {

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdShowedFullScreenContent1.1", bundle);

    }

    public final void onAdDismissedFullScreenContent() {

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", "WithoutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdDismissedFullScreenContent1.1", bundle);
        // Unlike the interstitial without-VPN callback, dismissal here also sets adFinished.
        this.activity.rewardedInterstitialAd = null;
        this.activity.adFinished = true;
        // Connecting is requested only after the ad has closed, and before the activity finishes.
        Intent intent = new Intent("cornvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A domain "d", code 3 and message "m" give "domain: d, code: 3, message: m".
        String errorDetails = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() +
                ", message: " + adError.getMessage();

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", TextFormatter.concat("WithoutVPN - Error : ", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdFailedToShowFullScreenContent1.1", bundle);
        // The failure path repeats the dismissal steps, so the connection is requested whether or
        // not the ad could be shown.
        this.activity.rewardedInterstitialAd = null;
        this.activity.adFinished = true;
        Intent intent = new Intent("cornvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    public final void onAdImpression() {

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdImpression1.1", bundle);

    }

    public final void onAdClicked() {

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdClicked1.1", bundle);
    }

    public RewardedWithoutVpnCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }


}
