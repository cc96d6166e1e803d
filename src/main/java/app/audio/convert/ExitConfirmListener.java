package app.audio.convert;

import app.dialog.ConfirmDialog;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ExitConfirmListener implements ConfirmDialog.Callback {
    public final mu_ShareActivity activity;

    public ExitConfirmListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The flag is set before cancelConversion runs, so that call and later teardown already
        // see it.
        this.activity.deleteOnDestroy = true;
        mu_ShareActivity.cancelConversion(this.activity);
    }
}
