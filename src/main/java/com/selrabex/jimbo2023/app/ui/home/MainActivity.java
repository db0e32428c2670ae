/*
 * Shows the stored connection state and sends its button to the connect or the disconnect flow. A
 * receiver lives for the activity's whole life and turns three broadcasts into changes. The
 * connect broadcast records connected, the UI broadcast only redraws, and the stop broadcast shows
 * a disconnect ad before the state is recorded as disconnected. The disconnect ads are loaded
 * once, in onCreate, and held in the two public fields.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cornvpnnnnnsl.jimboj.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

import config.VpnStateHelper;

/**
 * The VPN's status and its one button: Connect opens ConnectingActivity, Disconnect opens
 * DisConnectingActivity. While it lives it receives the connect, connected-UI and stop broadcasts;
 * the VPN core itself is not part of this app, so connecting records the state and shows it.
 */
public final class MainActivity extends Activity {
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    private TextView txtStatus;
    private Button btnConnect;

    /**
     * The receiver lives from onCreate to onDestroy, so broadcasts that arrive while the screen is
     * stopped still update the stored state.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter lets through only these three actions, so every intent that reaches here
            // carries one of them.
            switch (intent.getAction()) {
                case "cornvpnconnectV2rayBroadCastIntentFilter":
                    // The state is written before the redraw, so a Connect click made afterwards
                    // opens the disconnect screen.
                    VpnStateHelper.setV2rayConnected(true);
                    showState(true);
                    break;
                case "cornvpnchangeUiStateToConnectedBroadCastIntentFilter":
                    // Only redraws; the stored state is left as it is.
                    showState(true);
                    break;
                case "cornvpnStopV2rayServiceAndDisconnectIntentFilter":
                    showDisconnectAd();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtStatus = findViewById(R.id.txtStatus);
        btnConnect = findViewById(R.id.btnConnect);
        // The target is chosen at click time from the stored state, not from the button's text.
        btnConnect.setOnClickListener(view -> startActivity(new Intent(this,
                VpnStateHelper.isV2rayConnected() ? DisConnectingActivity.class : ConnectingActivity.class)));
        // Drawn from storage, so a recreated screen shows the state it had.
        showState(VpnStateHelper.isV2rayConnected());
        IntentFilter filter = new IntentFilter("cornvpnconnectV2rayBroadCastIntentFilter");
        filter.addAction("cornvpnchangeUiStateToConnectedBroadCastIntentFilter");
        filter.addAction("cornvpnStopV2rayServiceAndDisconnectIntentFilter");
        // Not exported, so only broadcasts from this app reach the receiver; ConnectingActivity
        // sends the connect broadcast from inside the app.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        loadDisconnectAds();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; a receiver left registered would keep this
        // activity alive.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** The disconnect ads, each when its setting names a unit. */
    private void loadDisconnectAds() {
        // One request serves both loads. Each load is independent, and either one can fail without
        // affecting the other.
        AdRequest request = new AdRequest.Builder().build();
        String rewardedUnit = VpnStateHelper.VpnFlag.REWARDED_INTERSTITIAL_DISCONNECT_AD_UNIT.getString();
        if (rewardedUnit != null) {
            // Only success is handled. On failure the field stays null and showDisconnectAd skips
            // this ad.
            RewardedInterstitialAd.load(this, rewardedUnit, request, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {
                    rewardedInterstitialAd = ad;
                    // Attached now, so the callback is in place whenever the stop broadcast shows
                    // this ad.
                    ad.setFullScreenContentCallback(new RewardedInterstitialDisconnectCallback(MainActivity.this));
                }
            });
        }
        String unit = VpnStateHelper.VpnFlag.INTERSTITIAL_DISCONNECT_AD_UNIT.getString();
        if (unit != null) {
            InterstitialAd.load(this, unit, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    ad.setFullScreenContentCallback(new InterstitialDisconnectCallback(MainActivity.this));
                }
            });
        }
    }

    /** The rewarded disconnect ad goes first; its callback, or none, goes on to continueDisconnect. */
    private void showDisconnectAd() {
        // If both ads are loaded, only the rewarded one shows. If neither is loaded, the
        // disconnect happens at once.
        if (rewardedInterstitialAd != null) {
            // The disconnect goes on when the ad is dismissed, whatever the reward.
            rewardedInterstitialAd.show(this, rewardItem -> { });
        } else if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            continueDisconnect();
        }
    }

    public void continueDisconnect() {
        // Recorded before the redraw so that storage and screen agree; a later Connect click opens
        // ConnectingActivity again.
        VpnStateHelper.setV2rayConnected(false);
        showState(false);
    }

    private void showState(boolean connected) {
        // The status text and the button label follow the same flag, so they always change
        // together.
        txtStatus.setText(connected ? R.string.txt_connected : R.string.txt_disconnected);
        btnConnect.setText(connected ? R.string.btn_disconnect : R.string.btn_connect);
    }
}
