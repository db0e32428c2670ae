/*
 * Inflates the dialog layout and exposes its frame, its message and its two buttons. show is the
 * usual way in, used by the disconnect and update dialogs, which wire the buttons after it
 * returns.
 */
package databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cornvpnnnnnsl.jimboj.R;
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular;
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular;

/** The views of the dialog_connecting layout: a message with a Yes and a No button. */
public final class DialogConnectingBinding {
    public final View root;
    public final LinearLayout llDialogFrame;
    public final TextViewRegular txtMessage;
    public final ButtonRegular btnNo;
    public final ButtonRegular btnYes;

    private DialogConnectingBinding(View root) {
        this.root = root;
        llDialogFrame = root.findViewById(R.id.llDialogFrame);
        txtMessage = root.findViewById(R.id.txtMessage);
        btnNo = root.findViewById(R.id.btnNo);
        btnYes = root.findViewById(R.id.btnYes);
    }

    public static DialogConnectingBinding inflate(LayoutInflater inflater) {
        return new DialogConnectingBinding(inflater.inflate(R.layout.dialog_connecting, null, false));
    }

    /** Shows the layout in the dialog with the given message; the dialog cannot be cancelled. */
    public static DialogConnectingBinding show(Dialog dialog, int messageId) {
        // Uses the dialog's own inflater, so the views take the dialog's theme.
        DialogConnectingBinding binding = inflate(dialog.getLayoutInflater());
        binding.txtMessage.setText(messageId);
        dialog.setContentView(binding.root);
        // With cancelling off, back presses and outside touches leave the dialog open, so every
        // caller must dismiss it from a button.
        dialog.setCancelable(false);
        // Shown before returning, so callers attach click listeners to a dialog that is already
        // visible. No click can run on the main thread before that.
        dialog.show();
        return binding;
    }
}
