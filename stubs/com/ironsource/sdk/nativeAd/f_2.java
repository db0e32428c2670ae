// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.sdk.nativeAd;

public class f_2 {
    /** Told which of the ad's views was clicked; null when no listener is set. */
    public a_2 i;

    public interface a_2 {
        void a(b_2 viewName);
    }

    /** The name of one of the native ad's views. */
    public static class b_2 {
    }
}
