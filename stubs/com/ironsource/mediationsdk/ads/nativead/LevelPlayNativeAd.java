// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;
import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    /** The placement's name. */
    public String a;
    public Placement b;
    public NativeAdLoadListener c;
    /** The native ad manager of the SDK's init; null until it is set up. */
    public h_2 d;
    /** Whether the ad has been set up. */
    public final AtomicBoolean g = new AtomicBoolean();
}
