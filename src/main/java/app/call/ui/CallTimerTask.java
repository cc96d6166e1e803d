/*
 * Timer task whose every run hands a CallTimeUpdater to the activity's UI thread, so that the call
 * time is counted and displayed there rather than on the Timer thread.
 */
package app.call.ui;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;

import java.util.TimerTask;

public class CallTimerTask extends TimerTask {
    public final PhoneCallActivity activity;

    public CallTimerTask(PhoneCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new CallTimeUpdater(this));
    }
}
