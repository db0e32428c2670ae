/*
 * Handles the result of loading a rewarded interstitial on the path without a VPN, logging the
 * outcome to Firebase Analytics. On success it stores the ad on the ConnectingActivity and
 * attaches a RewardedWithoutVpnCallback before calling onAdLoadFinished. On failure it clears the
 * ad and sets adFinished. It then makes the same onAdLoadFinished call, so the activity tells the
 * two outcomes apart only by this state.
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

public final class RewardedWithoutVpnLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardInterstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialAd");
        bundle.putString("detail", "WithoutVPN");
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdLoaded1.1", bundle);


        // Both the ad and its callback must be in place before onAdLoadFinished, since the
        // activity may show the ad as soon as it is notified.
        this.activity.rewardedInterstitialAd = rewardInterstitialAd;
        rewardInterstitialAd.setFullScreenContentCallback(new RewardedWithoutVpnCallback(activity));


        this.activity.onAdLoadFinished();

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // For example, domain "d", code 3 and message "m" become "domain: d, code: 3, message: m".
        String errorDetails = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() +
                ", message: " + adError.getMessage();

        Bundle bundle = BundleUtils.of("label", "RewardedInterstitialAd",
                "detail", TextFormatter.concat("WithoutVPN - Error: ", errorDetails, "detail"));
        App appContext = App.appContext;
        FirebaseAnalytics.getInstance(appContext).logEvent("RewIntConAdFailedToLoad1.1", bundle);

        // After a failure the activity reads rewardedInterstitialAd as null and adFinished as true
        // when onAdLoadFinished runs.
        this.activity.rewardedInterstitialAd = null;
        this.activity.adFinished = true;


        this.activity.onAdLoadFinished();
    }

    public RewardedWithoutVpnLoadCallback(ConnectingActivity activity) {
        super();
        this.activity = activity;
    }


}
