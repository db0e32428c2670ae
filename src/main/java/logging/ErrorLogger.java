/*
 * Writes caught exceptions to the Android log at error level, together with a short note of where
 * they were caught.
 */
package logging;

import android.util.Log;

public final class ErrorLogger {

    /**
     * Writes a caught exception to the Android log under the screen's tag, with the method and the
     * place in it where it was caught.
     */
    public static void logException(String tag, String method, Exception exception, String where) {
        // For example, method "loadAd" and where "load" give the message "loadAd: load".
        Log.e(tag, method + ": " + where, exception);
    }

    private ErrorLogger() {
    }
}
