// Stand-in for an InMobi SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.inmobi.media;

public class t2_2 {

    public static void a(t2_2 target) {
    }
}
