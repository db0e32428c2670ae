/*
 * Closes the exit dialog when its No button is clicked, so the connecting screen stays open and
 * nothing else changes.
 */
package ads

import android.app.Dialog
import android.view.View

/**
 * Handles the No button of the exit dialog: the dialog closes and the connecting screen stays.
 * The mode matches the one of the dialog's ConnectingCancelListener.
 */
class ExitDialogListener(val dialog: Dialog, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
