// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.adunit.manager;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

/** The native ad manager: it keeps the ad it reports to and the placement it was asked to load. */
public class h_2 {
    public LevelPlayNativeAd listener;
    public Placement loadedPlacement;

    public void a(LevelPlayNativeAd listener) {
        this.listener = listener;
    }

    public void a(Placement placement) {
        loadedPlacement = placement;
    }
}
