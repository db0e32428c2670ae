/*
 * Gates the start of the app on the version flag and the app-open ad. An invalid version stops
 * here with the update dialog and no receiver. Otherwise the screen listens on "perform_action"
 * and starts the app-wide ad load. When told the ad has loaded, it passes itself to showAd as the
 * dismiss listener. Both the end of the shown ad and a failed load lead to onAdFinished, which
 * opens MainActivity and closes this screen.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.cornvpnnnnnsl.jimboj.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import config.VpnStateHelper;
import databinding.DialogConnectingBinding;
import listeners.ClickDispatcher;

/**
 * The launcher. An invalid version gets the update dialog; otherwise the app-open ad is loaded, shown
 * when its load is broadcast, and MainActivity opens once it is finished or failed to load.
 */
public final class SplashActivity extends Activity implements App.AppOpenDismissListener {
    public final String tag = "SplashActivity";
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (VpnStateHelper.VpnFlag.INVALID_VERSION.getBoolean()) {
            showInvalidUpdateDialog(this, 4);
            // Returns before the receiver is created, which is why onDestroy checks the receiver
            // for null.
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");
                if ("open-app-loaded".equals(action)) {
                    // showAd calls back at once when no ad is held or one is already showing, so
                    // the screen moves on in those cases too.
                    App.appContext.appOpenAdState.showAd(SplashActivity.this, SplashActivity.this);
                } else if ("admob-init".equals(action)) {
                    onAdFinished();
                }
            }
        };
        // Registered before the load starts, so the broadcast with the load's outcome cannot
        // arrive with no receiver listening.
        registerReceiver(receiver, new IntentFilter("perform_action"), RECEIVER_NOT_EXPORTED);
        // Loaded with the application context, so the load does not hold on to this activity.
        App.appContext.appOpenAdState.loadAd(App.appContext);
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onAdFinished() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The dialog that asks to update an invalid version. Its Update button is a ClickDispatcher of
     * the given kind: 4 on this screen, 3 on the server list.
     */
    public static void showInvalidUpdateDialog(Activity activity, int kind) {
        // Static so that the splash and server screens share one dialog. The dialog cannot be
        // cancelled and No is hidden, so Update is the only way out.
        Dialog dialog = new Dialog(activity);
        DialogConnectingBinding dialogBinding = DialogConnectingBinding.show(dialog, R.string.txt_invalid_update_dialog);
        dialogBinding.btnYes.setText(R.string.btn_update);
        dialogBinding.btnYes.setOnClickListener(new ClickDispatcher(dialog, activity, kind));
        dialogBinding.btnNo.setVisibility(View.GONE);
    }
}
