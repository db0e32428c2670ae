// Stand-in for Google Mobile Ads (stubs/): no ad service is reached.
// What the three full-screen ad kinds share: the load answer and the show sequence.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public static final String DOMAIN = "com.google.android.gms.ads";
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Answers a load on the main looper: an error for an empty ad unit id or when the device is
     * offline, else the new ad.
     */
    protected static <AdT> void answer(Context context, String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = connectivity.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id.", DOMAIN));
            } else if (!online) {
                callback.onAdFailedToLoad(new LoadAdError(2, "No network connection.", DOMAIN));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Shows the ad once: showed, impression with the reward, dismissed. A second show fails to show. */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        // All events fire at once inside the show call, unlike Google Mobile Ads, where the
        // dismissal comes only when the user closes the ad.
        FullScreenContentCallback events = callback != null ? callback : new FullScreenContentCallback() { };
        if (shown) {
            events.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", DOMAIN));
            return;
        }
        shown = true;
        events.onAdShowedFullScreenContent();
        events.onAdImpression();
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() { });
        }
        events.onAdDismissedFullScreenContent();
    }
}
