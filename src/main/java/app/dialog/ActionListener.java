/*
 * Handles a click on the dialog's confirm button by marking it selected and dismissing the dialog,
 * then runs the dialog's callback if one was given.
 */
package app.dialog;

import android.view.View;

public class ActionListener implements android.view.View.OnClickListener {
    public final ConfirmDialog dialog;

    public ActionListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getConfirmButton(dialog).setSelected(true);
        dialog.dismiss();
        // The callback may be null, so it is checked before onConfirm is called.
        if (ConfirmDialog.getCallback(dialog) != null) {
            ConfirmDialog.getCallback(dialog).onConfirm();
        }
    }
}
