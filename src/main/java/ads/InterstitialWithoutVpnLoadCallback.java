/*
 * Handles the result of loading an interstitial on the path without a VPN, logging the outcome to
 * Firebase Analytics. On success it stores the ad on the ConnectingActivity and attaches an
 * InterstitialWithoutVpnCallback. It then calls onAdLoadFinished. On failure it clears the ad,
 * sets adFinished and calls onAdLoadFinished as well, so the activity gets the same call on both
 * outcomes.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import text.TextFormatter;
import util.BundleUtils;

public final class InterstitialWithoutVpnLoadCallback extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdLoaded1.1", bundle);
        // Storing the ad and attaching its callback come before onAdLoadFinished, so the ad is
        // ready when the activity reacts.
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialWithoutVpnCallback(activity));
        this.activity.onAdLoadFinished();

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String errorDetails = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() +
                ", message: " + adError.getMessage();

        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", TextFormatter.concat("WithOutVPN - Error:", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdFailedToLoad1.1", bundle);

        // After a failure the activity sees interstitialAd null and adFinished true when
        // onAdLoadFinished runs, which is what separates this case from a successful load.
        this.activity.interstitialAd = null;
        this.activity.adFinished = true;
        this.activity.onAdLoadFinished();
    }

    public InterstitialWithoutVpnLoadCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }


}
