/*
 * Ends the current call from the overlay screen. It first marks the activity destroyed, turns the
 * overlay off and sets isMonitorStarted. It then disconnects the active telecom call if there is
 * one, otherwise it ends the call through the phone helper, and it finally finishes the activity.
 */
package app.download;

import android.telecom.Call;
import android.view.View;

import app.call.PhoneCallHelper;
import app.call.ui.CallAudioController;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

public class CallEndClickListener implements View.OnClickListener {
    public final OverLayActivity activity;
    public CallEndClickListener(OverLayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        OverLayActivity.setDestroyed(activity, true);
        OverLayActivity.setOverlayEnabled(activity, false);
        activity.isMonitorStarted = true;
        Call call = CallAudioController.activeCall;
        if (call != null) {
            call.disconnect();
        } else {
            PhoneCallHelper.endCall(activity);
        }
        activity.finish();
    }
}
