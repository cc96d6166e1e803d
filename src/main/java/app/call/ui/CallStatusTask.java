/*
 * Timer task that, on each run on the Timer's background thread, posts a CallStatusTimeUpdater to
 * the activity's UI thread so that views are touched only there.
 */
package app.call.ui;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;

import java.util.TimerTask;

public class CallStatusTask extends TimerTask {
    public final PhoneCallActivity activity;

    public CallStatusTask(PhoneCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new CallStatusTimeUpdater(this));
    }
}
