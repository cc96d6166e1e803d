/*
 * Reacts to telecom call state changes for PhoneCallService. Every change is logged. Becoming
 * active broadcasts an ACTIVE_ACTION intent through the service. Disconnecting the last remaining
 * call closes the PhoneCallActivity screens and hides the floating ball. Dialing and other states
 * do nothing beyond the log.
 */
package app.device.support;

import android.content.Intent;
import android.telecom.Call;

import app.ads.AdLog;
import app.call.ui.ActivityStack;
import app.call.ui.FloatBallManager;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;

public class CallStateCallback extends Call.Callback {
    public final PhoneCallService service;

    public CallStateCallback(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(Call call, int state) {
        super.onStateChanged(call, state);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onStateChanged state:");
        stringBuilder.append(state);
        AdLog.log("zlh", stringBuilder.toString());
        // Dialing is filtered out first, so it never reaches the branches below.
        if (state != Call.STATE_DIALING) {
            if (state != Call.STATE_ACTIVE) {
                // The screens stay while another call is still present (call waiting).
                if (state == Call.STATE_DISCONNECTED && this.service.getCalls().size() <= 1) {
                    ActivityStack.instance.closeActivities(PhoneCallActivity.class);
                    FloatBallManager.getInstance().hide();
                }
            } else {
                // Receivers must register for this exact action string to learn that the call is
                // active.
                Intent intent = new Intent("com.callflash.android.ACTIVE_ACTION");
                this.service.sendBroadcast(intent);
            }
        }
    }
}
