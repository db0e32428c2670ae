// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.model;

public class Placement {

    public Placement(o_2 model) {
    }
}
