/*
 * Confirm callback for the back-home dialog shown while a save is running. Confirming cancels the
 * conversion on the owning listener's activity instead of finishing directly.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

import app.dialog.ConfirmDialog;

public class SaveAndExitAction implements ConfirmDialog.Callback {
    public final BackHomeClickListener owner;

    public SaveAndExitAction(BackHomeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        mu_ShareActivity.cancelConversion(this.owner.activity);
    }
}
