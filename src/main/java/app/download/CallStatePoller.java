/*
 * Background loop that checks the telephony call state once a second while the overlay activity's
 * call flag is set. When the phone is no longer ringing and the activity is not already finishing,
 * it posts a FinishActivityTask to the UI thread. That task clears the flag, which ends this loop.
 */
package app.download;

import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

public class CallStatePoller implements Runnable {
    public final OverLayActivity activity;
    public CallStatePoller(OverLayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        while (OverLayActivity.isCallActive(activity)) {
            SystemClock.sleep(1000L);
            if (OverLayActivity.getTelephonyManager(activity) != null &&
                    OverLayActivity.getTelephonyManager(activity).getCallState() != TelephonyManager.CALL_STATE_RINGING &&
                    !activity.isFinishing()) {
                activity.runOnUiThread(new FinishActivityTask(this));
            }
        }
    }
}
