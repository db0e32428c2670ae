// Stand-in for a Unity Ads internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {

    public static void a(IUnityAdsTokenListener target) {
    }
}
