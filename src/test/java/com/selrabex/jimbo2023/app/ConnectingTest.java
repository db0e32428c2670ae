/*
 * Drives MainActivity and ConnectingActivity together under Robolectric. Settings are written
 * through Settings before each screen is built, and the main screen's status text is checked as
 * the end result. Each test builds a fresh MainActivity first, so its receiver hears the
 * broadcasts that the connecting screen sends. Queued work runs only when a test idles the main
 * looper. That is how the tests separate what happens at once from what happens after the ad or
 * the timer.
 */
package com.selrabex.jimbo2023.app;

import static com.selrabex.jimbo2023.app.Settings.assertLogged;
import static com.selrabex.jimbo2023.app.Settings.idle;
import static com.selrabex.jimbo2023.app.Settings.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cornvpnnnnnsl.jimboj.R;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.VpnStateHelper;
import config.VpnStateHelper.VpnFlag;

/** Jobs 4 to 6: connecting with its ad or timer, cancelling it, and switching to all servers. */
@RunWith(RobolectricTestRunner.class)
public class ConnectingTest {
    private MainActivity main;

    @Before
    public void openMainScreen() {
        // setup runs the activity from create through resume, so the receiver is registered and
        // the status is drawn from storage.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the main screen's status text, the outcome that most tests end on.
     */
    private String mainStatus() {
        return ((TextView) main.findViewById(R.id.txtStatus)).getText().toString();
    }

    /** Connect on the main screen, as the user does, and build the screen it opens. */
    private ConnectingActivity connect() {
        // Clicking the real button checks that the disconnected state leads to ConnectingActivity.
        main.findViewById(R.id.btnConnect).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectingActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the intent that the click produced, so extras flow through as they do in the
        // app.
        return Robolectric.buildActivity(ConnectingActivity.class, intent).setup().get();
    }

    @Test
    public void interstitialWithoutVpnIsShownThenTheVpnConnects() {
        Settings.set(VpnFlag.INT_CON_ACTIVE, true);
        Settings.set(VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial-unit");
        // LOAD_ADS_BY_VPN is unset, so no connect broadcast goes out first and the WithOutVPN
        // callback is used.
        ConnectingActivity connecting = connect();
        idle();
        assertTrue(connecting.isFinishing());
        assertLogged("IntConAdShowedFullScreenContent1.1", "WithOutVPN");
        assertLogged("IntConAdDismissedFullScreenContent1.1", "WithOutVPN");
        // loadAd sent no broadcast with byVpn off, so the connected state can only come from work
        // done after creation.
        assertTrue(VpnStateHelper.isV2rayConnected());
        assertEquals("Connected", mainStatus());
    }

    @Test
    public void byVpnConnectsFirstAndShowsTheRewardedAdBeforeTheInterstitial() {
        Settings.set(VpnFlag.LOAD_ADS_BY_VPN, true);
        Settings.set(VpnFlag.REWARDED_INTERSTITIAL_ACTIVE, true);
        Settings.set(VpnFlag.REWARDED_INTERSTITIAL_AD_UNIT, "rewarded-unit");
        Settings.set(VpnFlag.INT_CON_ACTIVE, true);
        Settings.set(VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial-unit");
        ConnectingActivity connecting = connect();
        idle();
        assertTrue(connecting.isFinishing());
        assertTrue(VpnStateHelper.isV2rayConnected());
        assertLogged("RewIntConAdShowedFullScreenContent1.1", "ByVPN");
        assertLogged("RewIntConAdDismissedFullScreenContent1.1", "ByVPN");
        // The rewarded ad goes first in loadAd, so the interstitial is never requested and no
        // IntCon load is logged.
        assertFalse(logged("IntConAdLoaded1.1", ""));
        assertEquals("Connected", mainStatus());
    }

    @Test
    public void offlineLoadFailureCompletesAtOnce() {
        Settings.set(VpnFlag.REWARDED_INTERSTITIAL_ACTIVE, true);
        Settings.set(VpnFlag.REWARDED_INTERSTITIAL_AD_UNIT, "rewarded-unit");
        Settings.setOnline(false);
        ConnectingActivity connecting = connect();
        // Offline, the load fails inside connect(), so the attempt is complete before any idling
        // and the timer is not needed.
        assertTrue(connecting.isCompleted && connecting.isFinishing());
        assertLogged("RewIntConAdFailedToLoad1.1", "WithoutVPN - Error: domain: com.google.android.gms.ads, code: 2");
        // The stored state follows only once the queued work runs.
        idle();
        assertTrue(VpnStateHelper.isV2rayConnected());
    }

    @Test
    public void byVpnLoadFailureCompletesWithTheConnectedUi() {
        Settings.set(VpnFlag.LOAD_ADS_BY_VPN, true);
        Settings.set(VpnFlag.INT_CON_ACTIVE, true);
        // An empty unit passes loadAd's null check, so a request is made and fails; with byVpn on,
        // the error is logged under the ByVPN prefix.
        Settings.set(VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT, "");
        ConnectingActivity connecting = connect();
        assertTrue(connecting.isCompleted && connecting.isFinishing());
        assertLogged("IntConAdFailedToLoad1.1", "ByVPN - Error: domain: com.google.android.gms.ads, code: 1");
    }

    @Test
    public void withNoAdTheTimerConnects() {
        ConnectingActivity connecting = connect();
        // No flags are set, so nothing loads and the screen waits for its timer.
        assertFalse(connecting.isFinishing());
        // Advancing the clock by exactly CONNECTING_TIME_MS runs the posted completion task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConnectingActivity.CONNECTING_TIME_MS));
        assertTrue(connecting.isCompleted && connecting.isFinishing());
        assertEquals("Connected", mainStatus());
    }

    private static Dialog openExitDialog(ConnectingActivity connecting) {
        // The cancel button opens the exit dialog, which is then fetched as the latest dialog
        // shown.
        connecting.binding.btnCancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(connecting.getString(R.string.txt_exit_dialog_connecting),
                ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        return dialog;
    }

    @Test
    public void cancelDialogNoKeepsConnectingAndYesStopsForGood() {
        ConnectingActivity connecting = connect();
        // No closes the dialog and leaves the screen running.
        openExitDialog(connecting).findViewById(R.id.btnNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(connecting.isFinishing());

        // Yes cancels the attempt: the screen finishes with the online cancel text.
        openExitDialog(connecting).findViewById(R.id.btnYes).performClick();
        assertTrue(connecting.isCancelled && connecting.isFinishing());
        assertEquals("Canceled by user.", connecting.binding.txtStatus.getText().toString());
        // Letting the full connecting time pass shows that the timer completes nothing after a
        // cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConnectingActivity.CONNECTING_TIME_MS));
        assertFalse(connecting.isCompleted);
        // Without byVpn no connect broadcast was sent, so no connected state was ever recorded.
        assertFalse(VpnStateHelper.isV2rayConnected());
    }

    @Test
    public void offlineCancelStopsTheVpnAndTheAdLoadedAfterItStaysUnshown() {
        Settings.set(VpnFlag.LOAD_ADS_BY_VPN, true);
        Settings.set(VpnFlag.INT_CON_ACTIVE, true);
        Settings.set(VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial-unit");
        // create alone leaves the screen unstarted, with the connect broadcast still queued and
        // the ad still loading.
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).create().get();
        // The connect broadcast arrives; the ad is still loading when the user cancels offline.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(VpnStateHelper.isV2rayConnected());
        Settings.setOnline(false);
        openExitDialog(connecting).findViewById(R.id.btnYes).performClick();
        // Offline, the cancel text gains two more dots, which tells the offline path apart from
        // the online one.
        assertEquals("Canceled by user...", connecting.binding.txtStatus.getText().toString());
        assertTrue(connecting.isCancelled && connecting.isFinishing());
        idle();
        // onAdLoadFinished returns once isCancelled is set, so the ad stays unshown.
        assertFalse(logged("IntConAdShowedFullScreenContent1.1", "ByVPN"));
        // The cancel undid the state recorded by the connect broadcast, and the main screen
        // redraws as disconnected.
        assertFalse(VpnStateHelper.isV2rayConnected());
        assertEquals("Disconnected", mainStatus());
    }

    @Test
    public void cancelWithALoadedInterstitialDisconnectsAfterTheAd() {
        Settings.set(VpnFlag.LOAD_ADS_BY_VPN, true);
        Settings.set(VpnFlag.INT_CON_ACTIVE, true);
        Settings.set(VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT, "interstitial-unit");
        ActivityController<ConnectingActivity> controller = Robolectric.buildActivity(ConnectingActivity.class).create();
        ConnectingActivity connecting = controller.get();
        // As after a cancel, the ad that loads now is kept, unshown.
        connecting.isCancelled = true;
        // Bringing the screen up lets the load finish, and with isCancelled set the interstitial
        // stays in its field.
        controller.start().resume().visible();
        assertTrue(connecting.interstitialAd != null && !connecting.isFinishing());

        // Yes with a held interstitial shows it first and sets disconnectAfterAd; the ad's
        // dismissal is already logged before idling.
        openExitDialog(connecting).findViewById(R.id.btnYes).performClick();
        assertTrue(connecting.disconnectAfterAd && connecting.isFinishing());
        assertLogged("IntConAdDismissedFullScreenContent1.1", "ByVPN");
        idle();
        // The VPN stops only after the ad, once the queued work runs.
        assertFalse(VpnStateHelper.isV2rayConnected());
        assertEquals("Disconnected", mainStatus());
    }

    @Test
    public void allServersFromFastChooseOpensTheServerList() {
        // Built straight from an intent that carries the extra, without going through the main
        // screen's button.
        Intent intent = new Intent(main, ConnectingActivity.class).putExtra("comingFromFastChoose", true);
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class, intent).setup().get();
        connecting.binding.btnAllServers.performClick();
        assertTrue(connecting.allServers && connecting.isFinishing());
        // With comingFromFastChoose set, all servers finishes this screen and opens the server
        // list.
        assertEquals(ServerActivity.class.getName(), shadowOf(connecting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allServersWithNoAdConnects() {
        ConnectingActivity connecting = connect();
        // Without the extra, all servers finishes the screen but leaves isCompleted false, and the
        // main screen still reads Connected after idling.
        connecting.binding.btnAllServers.performClick();
        assertTrue(connecting.isFinishing());
        assertFalse(connecting.isCompleted);
        idle();
        assertEquals("Connected", mainStatus());
    }
}
