/*
 * Runs the connect and disconnect flow of the main screen under Robolectric, starting each screen
 * by hand from the intent the previous screen recorded, because started activities are not
 * launched on their own. Connecting completes once the looper has been advanced by
 * ConnectingActivity.CONNECTING_TIME_MS. Disconnecting is confirmed on DisConnectingActivity's
 * dialog and then finished by idling the looper. The disconnect ads load only when their unit ids
 * are set. The rewarded interstitial takes precedence over the plain interstitial, and a show that
 * fails must not block the disconnect.
 */
package com.selrabex.jimbo2023.app;

import static com.selrabex.jimbo2023.app.Settings.assertLogged;
import static com.selrabex.jimbo2023.app.Settings.idle;
import static com.selrabex.jimbo2023.app.Settings.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cornvpnnnnnsl.jimboj.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.VpnStateHelper;
import config.VpnStateHelper.VpnFlag;

/** Job 7: connect, then disconnect from the main screen, with the disconnect ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static String status(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txtStatus)).getText().toString();
    }

    /** Opens the screen that the main button opens, as the app does. */
    private static Intent pressMainButton(MainActivity main) {
        // The button opens a different screen depending on the state: ConnectingActivity while
        // disconnected, DisConnectingActivity while connected.
        main.findViewById(R.id.btnConnect).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static MainActivity connectedMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen only records this intent, so the connecting screen is built here from
        // that same intent.
        Robolectric.buildActivity(ConnectingActivity.class, pressMainButton(main)).setup();
        // Advancing exactly CONNECTING_TIME_MS runs every task due by then, including the one that
        // marks the VPN as connected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConnectingActivity.CONNECTING_TIME_MS));
        assertEquals("Connected", status(main));
        return main;
    }

    /** Confirms the disconnect on the screen the main button opens. */
    private static void disconnect(MainActivity main) {
        Intent intent = pressMainButton(main);
        assertEquals(DisConnectingActivity.class.getName(), intent.getComponent().getClassName());
        DisConnectingActivity confirm = Robolectric.buildActivity(DisConnectingActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(confirm.isFinishing());
        // Runs the work that the Yes button posted, such as the ad's show and the state change,
        // before the caller checks the status.
        idle();
    }

    @Test
    public void connectThenDisconnectWithNoAd() {
        MainActivity main = connectedMainScreen();
        // The button text tells which screen the next press will open.
        assertEquals("Disconnect", ((TextView) main.findViewById(R.id.btnConnect)).getText().toString());
        disconnect(main);
        assertEquals("Disconnected", status(main));
        assertFalse(VpnStateHelper.isV2rayConnected());
        // Once disconnected, the main button has to lead back to connecting.
        assertEquals(ConnectingActivity.class.getName(), pressMainButton(main).getComponent().getClassName());
    }

    @Test
    public void disconnectDialogNoKeepsTheVpn() {
        MainActivity main = connectedMainScreen();
        DisConnectingActivity confirm = Robolectric.buildActivity(DisConnectingActivity.class, pressMainButton(main)).setup().get();
        // Pressing No must close both the dialog and the confirming screen while the VPN stays
        // connected.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        idle();
        assertTrue(confirm.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Connected", status(main));
    }

    @Test
    public void rewardedDisconnectAdGoesFirst() {
        // Both disconnect units are set, so both ads load while the main screen connects; only the
        // rewarded one may be shown.
        Settings.set(VpnFlag.REWARDED_INTERSTITIAL_DISCONNECT_AD_UNIT, "rewarded-disconnect-unit");
        Settings.set(VpnFlag.INTERSTITIAL_DISCONNECT_AD_UNIT, "interstitial-disconnect-unit");
        MainActivity main = connectedMainScreen();
        disconnect(main);
        assertLogged("RewIntDisAdDismissedFullScreenContent1.1", "RewardedInterstitialDisconnect");
        assertFalse(logged("IntDisAdShowedFullScreenContent1.1", ""));
        // The rewarded ad is used up and cleared, while the interstitial that was never shown
        // stays loaded for a later disconnect.
        assertNull(main.rewardedInterstitialAd);
        assertNotNull(main.interstitialAd);
        assertEquals("Disconnected", status(main));
    }

    @Test
    public void interstitialDisconnectAdThenShowFailureStillDisconnects() {
        Settings.set(VpnFlag.INTERSTITIAL_DISCONNECT_AD_UNIT, "interstitial-disconnect-unit");
        MainActivity main = connectedMainScreen();
        // The interstitial is kept before the disconnect shows it and clears the field.
        InterstitialAd used = main.interstitialAd;
        disconnect(main);
        assertLogged("IntDisAdDismissedFullScreenContent1.1", "InterstitialDisconnect");
        assertEquals("Disconnected", status(main));

        // The used ad back in place: showing it again fails, and the disconnect goes on anyway.
        main.interstitialAd = used;
        // Marks the VPN connected again so that the second disconnect has a connection to end.
        VpnStateHelper.setV2rayConnected(true);
        disconnect(main);
        // The failure is logged with the error's domain and code in the parameter text.
        assertLogged("IntDisAdFailedToShowFullScreenContent1.1", "ByVPN - Error:domain: com.google.android.gms.ads, code: 3");
        assertNull(main.interstitialAd);
        assertFalse(VpnStateHelper.isV2rayConnected());
    }
}
