// Stand-in for a Unity Ads internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {

    public static void c(ShowOperationState target) {
    }
}
