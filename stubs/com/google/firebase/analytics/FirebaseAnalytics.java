// Stand-in for Firebase Analytics (stubs/): events go to the Android log, not to a server.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";

    /**
     * Returns a new instance on every call and ignores the context, unlike Firebase, which returns
     * a single shared instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Logs the event's name and parameters under the tag FirebaseAnalytics. */
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
