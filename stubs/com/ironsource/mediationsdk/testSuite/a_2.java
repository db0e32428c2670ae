// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

public class a_2 {
    private final TestSuiteActivity activity;
    /** The view shown in the activity's container. */
    public ViewGroup c;

    public a_2(TestSuiteActivity activity) {
        this.activity = activity;
    }

    public TestSuiteActivity b() {
        return activity;
    }
}
