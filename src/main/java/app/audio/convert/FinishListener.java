/*
 * Dialog confirmation callback that closes the editor by calling finish() on the activity it was
 * built with.
 */
package app.audio.convert;

import app.dialog.ConfirmDialog;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Finishes the activity when the dialog callback fires.
 */
public class FinishListener implements ConfirmDialog.Callback{
    public final mu_AudioEditorActivity activity;

    public FinishListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
