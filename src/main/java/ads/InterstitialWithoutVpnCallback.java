/*
 * Handles the full-screen events of an interstitial shown on the path without a VPN, logging each
 * to Firebase Analytics with detail "WithOutVPN". When the ad closes or fails to show, it clears
 * the activity's interstitialAd and broadcasts a request to connect V2ray. It then finishes the
 * ConnectingActivity. The connection is therefore requested only after the ad is gone.
 * InterstitialWithoutVpnLoadCallback attaches an instance to each interstitial it loads.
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

public final class InterstitialWithoutVpnCallback extends FullScreenContentCallback {
    /**
     * The activity that is updated and finished by these callbacks.
     */
    public final ConnectingActivity activity;

    @Override
    public final void onAdShowedFullScreenContent() {

        Bundle bundle = BundleUtils.of("label", "Interstitial", "detail", "WithOutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdShowedFullScreenContent1.1", bundle);


        }

    public final void onAdDismissedFullScreenContent() {

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", "WithOutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdDismissedFullScreenContent1.1", bundle);

        // The shown ad is discarded before the connect request and finish.
        this.activity.interstitialAd = null;
        // On this path the ad precedes the connection, so the connect request is sent only once
        // the ad has closed.
        Intent intent = new Intent("cornvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // For example, domain "d", code 3 and message "m" become "domain: d, code: 3, message: m".
        String errorDetails = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() +
                ", message: " + adError.getMessage();

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", TextFormatter.concat("WithOutVPN - Error:", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdFailedToShowFullScreenContent1.1", bundle);

        this.activity.interstitialAd = null;
        // Failure sets adFinished, while dismissal does not; both still request the connection.
        this.activity.adFinished = true;
        Intent intent = new Intent("cornvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    public final void onAdImpression() {

        Bundle bundle = BundleUtils.of("label", "Interstitial", "detail", "WithOutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdImpression1.1", bundle);
    }

    public final void onAdClicked() {

        Bundle bundle = BundleUtils.of("label", "Interstitial", "detail", "WithOutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdClicked1.1", bundle);
    }

    public InterstitialWithoutVpnCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }


}
