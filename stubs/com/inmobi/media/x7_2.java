// Stand-in for an InMobi SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.inmobi.media;

public class x7_2 {

    public static void a(x7_2 target) {
    }
}
