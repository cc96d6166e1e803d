/*
 * Confirm callback that ends the share screen after a successful save. It returns result code 2007
 * with isSaved true to the caller, then finishes the activity.
 */
package app.audio.convert;

import android.content.Intent;

import app.dialog.ConfirmDialog;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class SaveFinishListener implements ConfirmDialog.Callback {
    public final mu_ShareActivity activity;

    public SaveFinishListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent result = new Intent();
        result.putExtra("isSaved", true);
        this.activity.setResult(2007, result);
        this.activity.finish();
    }
}
