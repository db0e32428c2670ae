// Stand-in for an InMobi SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.inmobi.media;

import android.view.View;

public class c7_2 {

    public static void a(c7_2 target, q6_2 ad, View view) {
    }
}
