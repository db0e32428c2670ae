/*
 * Handles the full-screen events of a rewarded interstitial shown while connecting through the
 * VPN, logging each to Firebase Analytics under "RewInt"-prefixed event names with detail "ByVPN".
 * Dismissal and show failure both clear the activity's rewardedInterstitialAd, broadcast a switch
 * of the UI to the connected state, and finish the activity. RewardedByVpnLoadCallback attaches an
 * instance to each ad it loads.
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

public final class RewardedByVpnCallback extends FullScreenContentCallback {

    /**
     * The ConnectingActivity whose rewarded-ad field and adFinished flag are written, and which is
     * finished when the ad ends.
     */
    public final   ConnectingActivity activity;

    public final  void onAdShowedFullScreenContent()    {
        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdShowedFullScreenContent1.1", bundle);

    }
    public final  void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdDismissedFullScreenContent1.1", bundle);
        // Only rewardedInterstitialAd is cleared; interstitialAd is left as it is.
        activity.rewardedInterstitialAd = null;
        // Dismissal sends the connected-state broadcast without checking whether the activity is
        // running and without reading disconnectAfterAd.
        Intent intent = new Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter");
        activity.sendBroadcast(intent);
        activity.finish();

    }

    public final  void onAdFailedToShowFullScreenContent(AdError adError) {
        // A domain "d", code 3 and message "m" give "domain: d, code: 3, message: m".
        String errorDetails = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", TextFormatter.concat("ByVPN - Error: ", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdFailedToShowFullScreenContent1.1", bundle);
        activity.rewardedInterstitialAd = null;

        // Only the failure path marks the ad as finished here.
        activity.adFinished = true;

        // The broadcast depends on isActivityRunning, but finish is called in both cases.
        if (activity.isActivityRunning(ConnectingActivity.class)) {
            Intent intent = new Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter");
            activity.sendBroadcast(intent);

        }

        activity.finish();
    }

    public final  void onAdImpression() {

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdImpression1.1", bundle);        }

    public final  void onAdClicked() {

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdClicked1.1", bundle);        }

    public RewardedByVpnCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;

    }

}
