/*
 * Reacts to the full-screen events of an interstitial shown while connecting through the VPN, and
 * logs each event to Firebase Analytics with label "Interstitial" and detail "ByVPN". Dismissal
 * and show failure both end the ad: they clear the activity's interstitialAd, broadcast a request
 * to switch the UI to the connected state, and finish the ConnectingActivity.
 * InterstitialByVpnLoadCallback.onAdLoaded attaches an instance to each interstitial it loads, so
 * these methods run only for ads that loaded successfully.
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

public final class InterstitialByVpnCallback extends FullScreenContentCallback {

    /**
     * The ConnectingActivity whose ad field and flags these callbacks write, and which they finish
     * when the ad ends.
     */
    public final   ConnectingActivity activity;

    public final  void onAdShowedFullScreenContent()    {

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdShowedFullScreenContent1.1", bundle);

    }
    public final  void onAdDismissedFullScreenContent() {

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdDismissedFullScreenContent1.1", bundle);
        // Drops the activity's reference to an ad that has already been shown.
        activity.interstitialAd = null;
        // The connected-state broadcast goes out before the optional stop request below.
        Intent intent = new Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter");
            activity.sendBroadcast(intent);

        // the user asked to disconnect while the ad was showing
        if (activity.disconnectAfterAd)
        {
            Intent stopIntent = new Intent("cornvpnStopV2rayServiceAndDisconnectIntentFilter");
            activity.sendBroadcast(stopIntent);
        }

        // Finishing is the last step, after every broadcast has been sent through this activity.
        activity.finish();
    }

    public final  void onAdFailedToShowFullScreenContent(AdError adError) {
        // A domain "d", code 3 and message "m" give "domain: d, code: 3, message: m".
        String errorDetails = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", TextFormatter.concat("ByVPN - Error: ", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdFailedToShowFullScreenContent1.1", bundle);
        activity.interstitialAd = null;
        // Only the failure path sets adFinished; dismissal leaves it unchanged.
        activity.adFinished = true;

        // The connected-state broadcast is sent only when isActivityRunning reports
        // ConnectingActivity as running, but the activity is finished either way.
        if (activity.isActivityRunning(ConnectingActivity.class))
        {
            Intent intent = new Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter");
            activity.sendBroadcast(intent);
        }

        activity.finish();

    }

    public final  void onAdImpression() {

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdImpression1.1", bundle);

    }

    public final  void onAdClicked() {

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdClicked1.1", bundle);
    }

    public InterstitialByVpnCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;

    }

}
