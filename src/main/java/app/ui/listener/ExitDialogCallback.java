/*
 * Dismisses Home's exit dialog when one is held, then finishes HomeActivity; the finish runs even
 * when exitDialog is null.
 */
package app.ui.listener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.ExitAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;

/**
 * The exit dialog's yes: closes the dialog and Home.
 */
public class ExitDialogCallback implements ExitAppDialog.OnExitClickListener {
    public final HomeActivity activity;

    public ExitDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    public void onExitClick() {
        // Closing the dialog first means it is not left on a window that is going away.
        if (activity.exitDialog != null) {
            activity.exitDialog.dismiss();
        }
        activity.finish();
    }
}
