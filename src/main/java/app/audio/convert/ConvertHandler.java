/*
 * Receives conversion progress messages and drives the share screen from them, with msg.arg1
 * carrying the percent shown on the progress bar and title. A value above 100 marks completion.
 * Completion shows the saved name, action bar, ad area and a toast with the output file name, logs
 * an analytics event, then unregisters the conversion receiver and stops the conversion service if
 * it is still running. Messages arriving after the activity is closed are dropped before any view
 * is touched.
 */
package app.audio.convert;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.dialog.ToastCompat;

import com.ixvoro.colorcall.ringtone.editor.R;
import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;
import com.ixvoro.colorcall.ringtone.editor.audio.save.mu_ConvertService;

import com.flurry.android.FlurryAgent;

public class ConvertHandler extends Handler {
    public final mu_ShareActivity activity;

    public ConvertHandler(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mu_ShareActivity.isClosed(this.activity)) {
            return;
        }

        int percent = msg.arg1;
        boolean completed = false;
        // Resources are released on any positive progress, so a zero-percent message leaves them
        // in place.
        if (percent > 0) {
            this.activity.releaseResources();
        }

        mu_ShareActivity.getProgressBar(this.activity).setProgress(percent);

        // a value above 100 signals that the conversion has finished
        if (percent > 100) {
            completed = true;
            if (mu_ShareActivity.getConvertParam(this.activity) != null) {
                mu_ShareActivity.getTitleText(this.activity).setText(mu_ShareActivity.getConvertParam(this.activity).saveName);
            }
            this.activity.findViewById(R.id.actionBar).setVisibility(View.VISIBLE);

            String rawPath = mu_ShareActivity.getFilePath(this.activity);
            // The file name is the text after the last slash, so "/a/b/tone.mp3" gives "tone.mp3",
            // and a path with no slash is used whole because lastIndexOf returns -1.
            String fileName = rawPath.substring(rawPath.lastIndexOf('/') + 1);
            String message = this.activity.getResources().getString(R.string.saved_to) + " : " + this.activity.getResources().getString(R.string.saved_dir) + "/\n" + fileName;
            ToastCompat.show(this.activity, message, Toast.LENGTH_LONG);

            mu_ShareActivity.getTitleText(this.activity).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.nativeAd).setVisibility(View.VISIBLE);
            try {
                FlurryAgent.logEvent("save", java.util.Collections.singletonMap("save", "done"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mu_ShareActivity.getTitleText(this.activity).setText(mu_ShareActivity.getProgressLabel(this.activity) + " : " + percent + "%");
        }

        if (completed) {
            try {
                if (mu_ShareActivity.getConvertReceiver(this.activity) != null) {
                    this.activity.unregisterReceiver(mu_ShareActivity.getConvertReceiver(this.activity));
                    // Nulling the reference keeps a later completion message from unregistering
                    // the same receiver twice.
                    mu_ShareActivity.setConvertReceiver(this.activity, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The service is stopped only while it still runs, and errors from stopService are
            // printed and ignored.
            if (mu_ShareActivity.checkConvertServiceRunning(this.activity)) {
                try {
                    Intent intent = new Intent(this.activity.getApplicationContext(), mu_ConvertService.class);
                    this.activity.stopService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.handleMessage(msg);
    }
}
