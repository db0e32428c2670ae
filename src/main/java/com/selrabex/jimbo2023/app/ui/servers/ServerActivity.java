/*
 * Checks the stored version flag on creation. When the flag is set, it puts up the shared update
 * dialog with kind 3. When it is unset, the screen shows no content of its own.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.app.Activity;
import android.os.Bundle;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import config.VpnStateHelper;

/** The full server list. An invalid version gets the update dialog here too. */
public final class ServerActivity extends Activity {
    public final String tag = "ServerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VpnStateHelper.VpnFlag.INVALID_VERSION.getBoolean()) {
            SplashActivity.showInvalidUpdateDialog(this, 3);
        }
    }
}
