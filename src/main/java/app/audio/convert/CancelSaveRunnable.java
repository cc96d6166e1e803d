/*
 * Cancels an in-progress save once the conversion service has stopped. It returns early when the
 * conversion already finished or failed, or when no save is running, and it re-posts the timeout
 * check while the service still runs. Otherwise it ends the screen with a not-saved result.
 */
package app.audio.convert;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.dialog.ToastCompat;

import com.ixvoro.colorcall.ringtone.editor.R;
import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

import java.io.File;

public class CancelSaveRunnable implements Runnable {
    public final mu_ShareActivity activity;

    public CancelSaveRunnable(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.releaseResources();
        if (mu_ShareActivity.isConvertDone(activity) || mu_ShareActivity.isConvertFailed(this.activity)) {
            return;
        }
        if (!mu_ShareActivity.isSaving(activity)) {
            return;
        }
        if (mu_ShareActivity.checkConvertServiceRunning(this.activity)) {
            // the service is still working; check again later
            this.activity.timeoutHandler.postDelayed(mu_ShareActivity.getTimeoutRunnable(this.activity), 8000);
            return;
        }
        // Clearing the flag first means any later run of this check stops at the isSaving test.
        mu_ShareActivity.setSaving(activity, false);
        // Types 0, 3 and 4 get the plain canceled message, and any other type gets canceledFirst
        // and is logged.
        if (mu_ShareActivity.getConvertParam(this.activity).convertType == 0 || mu_ShareActivity.getConvertParam(this.activity).convertType == 3 || mu_ShareActivity.getConvertParam(this.activity).convertType == 4) {
            ToastCompat.show(this.activity, this.activity.getResources().getString(R.string.canceled), Toast.LENGTH_LONG);
        } else {
            Log.e("ShareActivity", mu_ShareActivity.getConvertParam(this.activity).convertType + "_");
            ToastCompat.show(this.activity, this.activity.getResources().getString(R.string.canceledFirst), Toast.LENGTH_LONG);
        }
        if (mu_ShareActivity.getFilePath(this.activity) != null) {
            // Any failure building or deleting the partial file is ignored, so the result is still
            // set and the activity still finishes.
            try {
                File file = new File(mu_ShareActivity.getFilePath(this.activity));
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ignored) {
            }
        }
        Intent intent = new Intent();
        intent.putExtra("isSaved", false);
        // Result code 2007 with isSaved false mirrors the code SaveFinishListener returns with
        // isSaved true.
        activity.setResult(2007, intent);
        activity.finish();
    }
}
