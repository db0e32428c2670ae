// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.testSuite.webView;

public class c_2 {
    public boolean f;
}
