// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
