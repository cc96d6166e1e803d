/*
 * Debounced click handler for the confirm action of a SetWhiteLIstDialog. When the dialog has a
 * listener, it marks the listener's activity as whitelisted and switches that activity's
 * permission row to its success state. It then dismisses the dialog.
 */
package app.download;

import android.view.View;

import app.device.support.PermissionHelper;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.SetWhiteLIstDialog;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.SetWhiteLIstDialog_ViewBinding;

public class ShowSuccessClickListener extends DebouncingOnClickListener {
    public final SetWhiteLIstDialog dialog;

    public ShowSuccessClickListener(SetWhiteLIstDialog_ViewBinding viewBinding, SetWhiteLIstDialog setWhiteLIstDialog) {
        dialog = setWhiteLIstDialog;
    }

    public void doClick(View view) {
        SetWhiteLIstDialog.DialogListener dialogListener = dialog.listener;
        if (dialogListener != null) {
            // The cast assumes the listener is a WhiteListDialogCallback; any other DialogListener
            // type throws ClassCastException here.
            WhiteListDialogCallback whiteListDialogCallback = (WhiteListDialogCallback) dialogListener;
            PermissionHelper.setWhitelisted(whiteListDialogCallback.activity);
            whiteListDialogCallback.activity.open_suc2.setVisibility(View.VISIBLE);
            // INVISIBLE hides open_per2 but keeps its layout space, so the row does not shift when
            // open_suc2 appears.
            whiteListDialogCallback.activity.open_per2.setVisibility(View.INVISIBLE);
            whiteListDialogCallback.activity.item_per2.setSelected(true);
        }
        // Dismissal happens even when no listener is set.
        dialog.dismiss();
    }
}
