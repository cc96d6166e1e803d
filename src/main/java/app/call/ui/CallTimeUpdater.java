/*
 * Runs on the UI thread for each CallTimerTask tick. It advances the activity's call-time count,
 * then shows the formatted time in the call-time TextView.
 */
package app.call.ui;

import android.annotation.SuppressLint;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;

public class CallTimeUpdater implements Runnable {
    public final CallTimerTask timerTask;

    public CallTimeUpdater(CallTimerTask callTimerTask) {
        this.timerTask = callTimerTask;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        // The increment comes before formatting, so the shown text already includes this tick.
        PhoneCallActivity.incrementCallingTime(this.timerTask.activity);
        this.timerTask.activity.tv_phone_calling_time.setText(PhoneCallActivity.getFormattedCallTime(this.timerTask.activity));
    }
}
