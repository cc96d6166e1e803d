/*
 * Butter Knife style click handler for the exit dialog's yes button: only the dialog is kept from
 * the constructor, and each debounced press calls its onDialogYesClose.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.ExitAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.ExitAppDialog_ViewBinding;

/**
 * Debounced click handler that forwards the press to the dialog's onDialogYesClose().
 */
public class ExitDialogYesListener extends DebouncingOnClickListener {
    public final ExitAppDialog dialog;

    public ExitDialogYesListener(ExitAppDialog_ViewBinding viewBinding, ExitAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onDialogYesClose();
    }
}
