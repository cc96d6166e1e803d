/*
 * Passes a click to UpdateAppDialog.onDialogYesClose through butterknife's
 * DebouncingOnClickListener, which calls doClick in place of onClick so that rapid repeated taps
 * do not each reach the dialog.
 */
package app.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.update.UpdateAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.UpdateAppDialog_ViewBinding;

public class UpdateYesListener extends DebouncingOnClickListener {
    public final UpdateAppDialog dialog;

    public UpdateYesListener(UpdateAppDialog_ViewBinding viewBinding, UpdateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onDialogYesClose();
    }
}
