/*
 * Covers the splash screen's choice of next screen after its app-open ad has loaded, failed, or
 * been skipped, and the update dialog on the splash and server screens. Ad loads answer through a
 * task posted to the main looper, so the tests advance the looper before they read the started
 * intent. Robolectric records the activities that a screen starts but does not launch them, so
 * each test reads the recorded intent instead. Settings are written per test before the screen is
 * built, because the screens read them during setup.
 */
package com.selrabex.jimbo2023.app;

import static com.selrabex.jimbo2023.app.Settings.assertLogged;
import static com.selrabex.jimbo2023.app.Settings.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cornvpnnnnnsl.jimboj.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.VpnStateHelper.VpnFlag;

/** Jobs 1 to 3: the splash with its app-open ad, and the update dialog on the splash and the server list. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static Intent splashThenNextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 500 ms of looper time has to cover the posted ad answer and whatever the splash waits
        // for before it moves on; if the splash waits longer, isFinishing fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appOpenAdIsShownThenMainScreenOpens() {
        // A non-empty unit id while the device is online makes the load succeed. Showing the ad
        // then fires showed, impression and dismissed in a row, and the dismissal is what opens
        // the main screen.
        Settings.set(VpnFlag.APP_OPEN_AD_UNIT, "app-open-unit");
        Intent next = splashThenNextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertLogged("AppOpenAdLoaded1.1", "AppOpen");
        assertLogged("AppOpenAdShowedFullScreenContent1.1", "AppOpen");
        assertLogged("AppOpenAdDismissedFullScreenContent1.1", "AppOpen");
        // After the dismissal, the app must clear both its stored ad and its showing flag.
        assertTrue(App.appContext.appOpenAdState.ad == null && !App.appContext.appOpenAdState.isShowingAd);
    }

    @Test
    public void failedAppOpenLoadGoesOnToMainScreen() {
        // No unit id is set, so the load fails with code 1, and the splash must still move on to
        // the main screen.
        Intent next = splashThenNextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertLogged("AppOpenAdFailedToLoad1.1", "AppOpen");
        // An empty parameter matches any logged parameters, so any "showed" event at all fails
        // this check.
        assertFalse(logged("AppOpenAdShowedFullScreenContent1.1", ""));
    }

    private static Intent clickUpdate(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The screen must already show its dialog after setup; otherwise getLatestDialog returns
        // null and this line throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashUpdateDialogOpensConfiguredLink() {
        Settings.set(VpnFlag.INVALID_VERSION, true);
        Settings.set(VpnFlag.GOOGLE_PLAY_LINK, "https://store.example/app");
        Intent next = clickUpdate(SplashActivity.class);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://store.example/app", next.getDataString());
        // An invalid version has to stop the splash before it starts loading the app-open ad.
        assertFalse("no app-open ad loads for an invalid version", App.appContext.appOpenAdState.isLoadingAd);
    }

    @Test
    public void serverListUpdateDialogOpensBuiltInLinkWhenSettingIsEmpty() {
        Settings.set(VpnFlag.INVALID_VERSION, true);
        // With an empty link setting, the server screen falls back to the store link built into
        // the app.
        Settings.set(VpnFlag.GOOGLE_PLAY_LINK, "");
        Intent next = clickUpdate(ServerActivity.class);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.vpnapp", next.getDataString());
    }
}
