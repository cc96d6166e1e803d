package app.device.support;

import android.telephony.PhoneStateListener;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;

public class CallStateListener extends PhoneStateListener {

    public CallStateListener(PhoneCallService service) {
    }

    /**
     * The incoming number is ignored, and every state change calls handleCallState with null, so
     * handleCallState must accept null.
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        PhoneCallService.flag ^= true;
        PhoneCallService.counter += 1.0f;
        PhoneCallService.flag ^= true;
        PhoneCallService.handleCallState(null);
        PhoneCallService.flag ^= true;
        PhoneCallService.counter += 1.0f;
        PhoneCallService.flag ^= true;
    }
}
