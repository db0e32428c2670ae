/*
 * Test helpers that share the app's context: they write settings into the app's preferences file,
 * switch the device's network on or off, run what is queued on the main looper, and search the
 * analytics events written to the log. Settings must be written before a screen is built so that
 * its setup reads them. Log searches cover everything logged in the current test.
 */
package com.selrabex.jimbo2023.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import config.VpnStateHelper;

/** Sets the app's settings as a user would, and reads what the app logged. */
final class Settings {

    /**
     * Stores the value under the flag's enum name. A Boolean is stored as a boolean and any other
     * value is cast to String, so an Integer, for example, throws a ClassCastException.
     */
    static void set(VpnStateHelper.VpnFlag flag, Object value) {
        SharedPreferences.Editor editor = App.appContext.getSharedPreferences(VpnStateHelper.PREFERENCES, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(flag.name(), (Boolean) value);
        } else {
            editor.putString(flag.name(), (String) value);
        }
        // commit writes synchronously, so the value is already stored when the screen under test
        // reads it.
        editor.commit();
    }

    /**
     * Holds the network that was active before going offline, so that setOnline(true) can restore
     * it. Calling setOnline(true) before any setOnline(false) sets null, which leaves the device
     * offline.
     */
    private static NetworkInfo network;

    static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    static void idle() {
        // Runs only the tasks that are due now; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the analytics event was logged with this text among its parameters. */
    static boolean logged(String event, String parameter) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith(event + " ") && log.msg.contains(parameter));
    }

    static void assertLogged(String event, String parameter) {
        assertTrue(event + " with " + parameter, logged(event, parameter));
    }

    private Settings() {
    }
}
