/*
 * Builds a small Bundle of string values in one call.
 */
package util;

import android.os.Bundle;

public final class BundleUtils {

    /**
     * A Bundle of two strings, for example of("label", "Interstitial", "detail", "ByVPN").
     */
    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        // If key2 equals key1, value2 replaces value1 and the Bundle holds a single entry.
        bundle.putString(key2, value2);
        return bundle;
    }

    private BundleUtils() {
    }
}
