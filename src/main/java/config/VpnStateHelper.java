/*
 * Reads and writes the app's settings and the connection flag in one private preferences file.
 * Every call fetches the file through App.appContext, so none of them may run before App.onCreate.
 * Settings are keyed by the enum constant's name, so renaming a constant loses its stored value.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrabex.jimbo2023.app.App;

/**
 * The app's settings and the VPN's connected state, kept in the SharedPreferences file
 * "vpn_settings". Each setting is stored under its flag's name; an unset boolean reads false and an
 * unset string reads null.
 */
public final class VpnStateHelper {
    public static final String PREFERENCES = "vpn_settings";
    private static final String V2RAY_CONNECTED = "v2ray_connected";

    /**
     * String settings are checked only against null. A unit that is set but empty, such as "",
     * passes the checks in ConnectingActivity and gets requested.
     */
    public enum VpnFlag {
        /** When true, cancelling a connection only changes the connecting screen's text. */
        CONNECTION_STATUS,
        /** Connecting starts the VPN first and shows its ad over the connection. */
        LOAD_ADS_BY_VPN,
        /** The interstitial shown while connecting, and its ad unit. */
        INT_CON_ACTIVE,
        INTERSTITIAL_CONNECT_AD_UNIT,
        /** The rewarded interstitial shown while connecting, and its ad unit; it goes first. */
        REWARDED_INTERSTITIAL_ACTIVE,
        REWARDED_INTERSTITIAL_AD_UNIT,
        /** The ad units of the disconnect ads; each loads when its unit is set. */
        INTERSTITIAL_DISCONNECT_AD_UNIT,
        REWARDED_INTERSTITIAL_DISCONNECT_AD_UNIT,
        /** The ad unit of the app-open ad shown on the splash screen. */
        APP_OPEN_AD_UNIT,
        /** When true, this version is invalid and the splash and server screens ask to update. */
        INVALID_VERSION,
        /** The store link that the update dialog opens; empty for the built-in one. */
        GOOGLE_PLAY_LINK;

        public boolean getBoolean() {
            // Defaults to false, so an unset flag switches its feature off.
            return preferences().getBoolean(name(), false);
        }

        public String getString() {
            return preferences().getString(name(), null);
        }
    }

    /** Whether the VPN is connected, as the main screen recorded it. */
    public static boolean isV2rayConnected() {
        return preferences().getBoolean(V2RAY_CONNECTED, false);
    }

    public static void setV2rayConnected(boolean connected) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // read right afterwards already sees the new state.
        preferences().edit().putBoolean(V2RAY_CONNECTED, connected).apply();
    }

    public static boolean isRewardedInterstitialActive() {
        return VpnFlag.REWARDED_INTERSTITIAL_ACTIVE.getBoolean();
    }

    public static String rewardedInterstitialAdUnit() {
        return VpnFlag.REWARDED_INTERSTITIAL_AD_UNIT.getString();
    }

    private static SharedPreferences preferences() {
        return App.appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private VpnStateHelper() {
    }
}
