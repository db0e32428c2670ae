/*
 * Handles the result of loading a rewarded interstitial on the by-VPN path, logging it to Firebase
 * Analytics. On success it stores the ad on the ConnectingActivity and attaches a
 * RewardedByVpnCallback. It then calls onAdLoadFinished. On failure it clears the stored ad and
 * calls onAdLoadFailed, leaving adFinished untouched.
 */
package ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import text.TextFormatter;
import util.BundleUtils;

public final class RewardedByVpnLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialAd");
        bundle.putString("detail", "ByVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdLoaded1.1", bundle);

        // The ad and its full-screen callback are in place before the activity is told that
        // loading finished.
        this.activity.rewardedInterstitialAd = rewardInterstitialAd;
        rewardInterstitialAd.setFullScreenContentCallback(new RewardedByVpnCallback(activity));
        activity.onAdLoadFinished();

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // For example, domain "d", code 3 and message "m" give "domain: d, code: 3, message: m",
        // which is passed with the "ByVPN - Error : " prefix.
        String errorDetails = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() +
                ", message: " + adError.getMessage();
        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", TextFormatter.concat("ByVPN - Error : ", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdFailedToLoad1.1", bundle);
        activity.rewardedInterstitialAd = null;
        // The by-VPN loaders report failure through onAdLoadFailed, while the without-VPN loaders
        // reuse onAdLoadFinished.
        this.activity.onAdLoadFailed();
    }

    public RewardedByVpnLoadCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }


}
