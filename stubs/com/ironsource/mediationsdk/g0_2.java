// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.model.o_2;

public class g0_2 {
    private static final g0_2 INSTANCE = new g0_2();
    /** The native ad manager that the SDK's init made; null when init has not run or failed. */
    public h_2 nativeAdManager;

    public static g0_2 o() {
        return INSTANCE;
    }

    public h_2 i() {
        return nativeAdManager;
    }

    public o_2 o(String placementName) {
        return new o_2();
    }
}
