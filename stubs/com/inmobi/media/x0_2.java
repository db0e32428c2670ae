// Stand-in for an InMobi SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.inmobi.media;

public class x0_2 {

    public static void c(String target) {
    }

    public static void b(e_2 target) {
    }
}
