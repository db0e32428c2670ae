/*
 * Shows a confirmation dialog as soon as the activity is created, with no layout of its own. The
 * dialog cannot be cancelled, so its two buttons are the only way out: Yes goes to a
 * ClickDispatcher of kind 2, and No dismisses the dialog and finishes this activity.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.cornvpnnnnnsl.jimboj.R;

import databinding.DialogConnectingBinding;
import listeners.ClickDispatcher;

/** Asks to confirm the disconnect: Yes sends the stop broadcast, No closes the dialog and the screen. */
public final class DisConnectingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        DialogConnectingBinding dialogBinding = DialogConnectingBinding.show(dialog, R.string.txt_disconnect_dialog);
        dialogBinding.btnYes.setOnClickListener(new ClickDispatcher(dialog, this, 2));
        dialogBinding.btnNo.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
    }
}
