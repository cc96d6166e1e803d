/*
 * Runnable that updates the call screen's timer text on the PhoneCallActivity held by
 * CallStatusTask. It sets a TextView, so it has to run on the main thread.
 */
package app.call.ui;

import android.annotation.SuppressLint;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;

public class CallStatusTimeUpdater implements Runnable {
    public final CallStatusTask host;

    public CallStatusTimeUpdater(CallStatusTask host) {
        this.host = host;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        // The counter is incremented first, so the text set below already includes this tick.
        PhoneCallActivity.incrementCallingTime(host.activity);
        PhoneCallActivity activity = host.activity;
        activity.tv_phone_calling_time.setText(PhoneCallActivity.getFormattedCallTime(activity));
    }
}
