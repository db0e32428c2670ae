/*
 * Runs one connection attempt. onCreate picks and loads at most one ad and posts the completion
 * task to run CONNECTING_TIME_MS later. The completion can run from that timer, from
 * onAdLoadFailed, or from onAdLoadFinished when no ad is held. Those two methods are public, so
 * the load callbacks, which receive this activity, can report back. The click listeners also
 * receive this activity. The public flags isCancelled, allServers and disconnectAfterAd record
 * what the user chose. Once isCompleted or isCancelled is set, an ad that loads late is not shown.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import ads.ConnectingClickListener;
import ads.InterstitialByVpnLoadCallback;
import ads.InterstitialWithoutVpnLoadCallback;
import ads.RewardedByVpnLoadCallback;
import ads.RewardedWithoutVpnLoadCallback;
import config.VpnStateHelper;
import databinding.ActivityConnectingBinding;
import listeners.TaskRunner;

/**
 * The connecting screen. It loads its ad on create (with LOAD_ADS_BY_VPN on, after sending the
 * connect broadcast), shows it once loaded, and its timer completes the connection when no ad
 * does. Its cancel button opens the exit dialog; the other button switches to all servers.
 */
public final class ConnectingActivity extends Activity implements OnUserEarnedRewardListener {
    /** How long the screen connects before its timer completes it. */
    public static final long CONNECTING_TIME_MS = 10_000;

    public final String tag = "ConnectingActivity";
    public ActivityConnectingBinding binding;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean allServers;
    public boolean showAppMenu;
    /** Set by the intent extra "comingFromFastChoose". */
    public boolean comingFromFastChoose;
    public boolean adFinished;
    /** The VPN stops once the interstitial shown on cancel is dismissed. */
    public boolean disconnectAfterAd;
    public boolean isCancelled;
    public boolean isCompleted;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        comingFromFastChoose = getIntent().getBooleanExtra("comingFromFastChoose", false);
        // Both buttons share one listener class, told apart by the second argument.
        binding.btnCancel.setOnClickListener(new ConnectingClickListener(this, 1));
        binding.btnAllServers.setOnClickListener(new ConnectingClickListener(this, 0));
        // A load that fails at once completes the attempt inside this call, as the offline test
        // shows.
        loadAd();
        // Posts the same task that onAdLoadFailed runs, to run on the main thread 10 s from now.
        // It is posted even when an ad will show.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 23), CONNECTING_TIME_MS);
    }

    /** The rewarded interstitial when active and named, else the interstitial when active and named. */
    private void loadAd() {
        // With byVpn on, the connect broadcast goes out before the ad is requested, so the VPN
        // already counts as connected while the ad shows.
        boolean byVpn = VpnStateHelper.VpnFlag.LOAD_ADS_BY_VPN.getBoolean();
        if (byVpn) {
            sendBroadcast(new Intent("cornvpnconnectV2rayBroadCastIntentFilter"));
        }
        AdRequest request = new AdRequest.Builder().build();
        // The rewarded ad wins when it is active and named. If it is active but its unit is unset,
        // the choice falls through to the interstitial. If neither applies, nothing loads and only
        // the timer completes the attempt. An empty unit string is not null, so it is still
        // requested and fails.
        if (VpnStateHelper.isRewardedInterstitialActive() && VpnStateHelper.rewardedInterstitialAdUnit() != null) {
            RewardedInterstitialAd.load(this, VpnStateHelper.rewardedInterstitialAdUnit(), request,
                    byVpn ? new RewardedByVpnLoadCallback(this) : new RewardedWithoutVpnLoadCallback(this));
        } else if (VpnStateHelper.VpnFlag.INT_CON_ACTIVE.getBoolean()
                && VpnStateHelper.VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null) {
            InterstitialAd.load(this, VpnStateHelper.VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT.getString(), request,
                    byVpn ? new InterstitialByVpnLoadCallback(this) : new InterstitialWithoutVpnLoadCallback(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // started is true only between onStart and onStop.
        started = true;
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, so isActivityRunning already reads false while the stop
        // goes on.
        started = false;
        super.onStop();
    }

    /** The VPN's state now. */
    public boolean isConnected() {
        return VpnStateHelper.isV2rayConnected();
    }

    public boolean isActivityRunning(Class<?> activityClass) {
        // Returns false after onStop, after finish has been called, or when this activity is not
        // an instance of activityClass.
        return started && !isFinishing() && activityClass.isInstance(this);
    }

    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /** Shows the loaded ad, the rewarded one first; with none, completes as the timer does. */
    public void onAdLoadFinished() {
        // An ad that loads after a cancel or a completion is kept and not shown. The cancel test
        // relies on this to hold a loaded interstitial.
        if (isCompleted || isCancelled) {
            return;
        }
        if (rewardedInterstitialAd != null) {
            // This activity is the reward listener, and a reward is only logged.
            rewardedInterstitialAd.show(this, this);
        } else if (interstitialAd != null) {
            showInterstitialAd();
        } else {
            onAdLoadFailed();
        }
    }

    /**
     * Runs the completion task at once on the calling thread instead of waiting for the timer.
     */
    public void onAdLoadFailed() {
        new TaskRunner(this, 23).run();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i(tag, "onUserEarnedReward");
    }
}
