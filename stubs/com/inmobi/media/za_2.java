// Stand-in for an InMobi SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.inmobi.media;

import java.util.Map;

public class za_2 {

    public static void a(Map<?, ?> target) {
    }
}
