// Stand-in for an ironSource SDK internal (stubs/): only the members this app calls; the SDK's work is not rebuilt.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {

    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError(adUnit + ": " + message);
    }
}
