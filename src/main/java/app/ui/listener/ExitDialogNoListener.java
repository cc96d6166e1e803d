/*
 * Butter Knife style click handler for the exit dialog's no button: the binding argument is
 * ignored, and each press that passes the debounce calls the dialog's onNoClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.ExitAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.ExitAppDialog_ViewBinding;

/**
 * Debounced click handler that forwards the press to the dialog's onNoClick().
 */
public class ExitDialogNoListener extends DebouncingOnClickListener {
    public final ExitAppDialog dialog;

    public ExitDialogNoListener(ExitAppDialog_ViewBinding viewBinding, ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onNoClick();
    }
}
