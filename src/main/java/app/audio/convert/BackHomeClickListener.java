/*
 * Handles the back-to-home tap on the share screen by showing a confirmation dialog. The confirm
 * action depends on whether a save is under way.
 */
package app.audio.convert;

import android.view.View;

import app.dialog.ConfirmDialog;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class BackHomeClickListener implements View.OnClickListener {
    public final mu_ShareActivity activity;

    public BackHomeClickListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The request flag is set before the dialog appears, so it stays set even if the user
        // declines.
        mu_ShareActivity.setBackHomeRequested(this.activity, true);
        if (mu_ShareActivity.isSaving(this.activity)) {
            ConfirmDialog dialog = new ConfirmDialog(new SaveAndExitAction(this), this.activity, "Saving, are you sure to return to the homepage?");
            dialog.show();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(new ExitAction(this), this.activity, "Are you sure to return to the homepage?");
            dialog.show();
        }
    }
}
