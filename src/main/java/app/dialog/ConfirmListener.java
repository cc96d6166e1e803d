/*
 * Handles a click on the dialog's cancel button by marking it selected and dismissing the dialog,
 * without calling the callback.
 */
package app.dialog;

import android.view.View;

public class ConfirmListener implements android.view.View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.getCancelButton(dialog).setSelected(true);
        dialog.dismiss();
    }

}
