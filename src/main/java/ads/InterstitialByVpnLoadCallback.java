/*
 * Handles the result of loading an interstitial on the by-VPN path, logging success or failure to
 * Firebase Analytics. On success it stores the ad on the activity and attaches an
 * InterstitialByVpnCallback so that later show events are handled. It then tells the activity
 * through onAdLoadFinished. On failure it clears the stored ad and calls onAdLoadFailed instead.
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

public final class InterstitialByVpnLoadCallback extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdLoaded1.1", bundle);

        // The ad is stored and its callback attached before onAdLoadFinished, so the activity
        // already holds a ready ad when it is notified.
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialByVpnCallback(activity));
        activity.onAdLoadFinished();

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String errorDetails = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() +
                ", message: " + adError.getMessage();
        Bundle bundle = BundleUtils.of("label", "Interstitial",
                "detail", TextFormatter.concat("ByVPN - Error: ", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("IntConAdFailedToLoad1.1", bundle);
        // Unlike the without-VPN loader, failure here leaves adFinished untouched and reports
        // through onAdLoadFailed rather than onAdLoadFinished.
        activity.interstitialAd = null;
        this.activity.onAdLoadFailed();
    }

    public InterstitialByVpnLoadCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }


}
