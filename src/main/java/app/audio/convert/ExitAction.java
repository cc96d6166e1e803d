/*
 * Confirm callback for the back-home dialog when no save is running; confirming finishes the share
 * flow for the owning listener's activity.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

import app.dialog.ConfirmDialog;

public class ExitAction implements ConfirmDialog.Callback {
    public final BackHomeClickListener owner;

    public ExitAction(BackHomeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        mu_ShareActivity.finishShare(this.owner.activity);
    }
}
