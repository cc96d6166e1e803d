package app.device.support;

import android.telephony.PhoneStateListener;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;

public class CallStateListener extends PhoneStateListener {

    public CallStateListener(PhoneCallService service) {
    }

    /**
     * The incoming number is ignored, and every state change calls passThrough with null, so
     * passThrough must accept null.
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        PhoneCallService.busyFlag ^= true;
        PhoneCallService.tickCounter += 1.0f;
        PhoneCallService.busyFlag ^= true;
        PhoneCallService.passThrough(null);
        PhoneCallService.busyFlag ^= true;
        PhoneCallService.tickCounter += 1.0f;
        PhoneCallService.busyFlag ^= true;
    }
}
