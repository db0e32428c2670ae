// Stand-in for an InMobi SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.inmobi.media;

public class p6_2 {

    public static void a(yb target) {
    }
}
