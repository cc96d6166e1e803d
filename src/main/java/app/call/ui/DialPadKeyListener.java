/*
 * Plays a DTMF tone for each digit typed on the ViewPhoneNum keypad, passing it to the audio
 * controller that PhoneCallActivity exposes for the held activity.
 */
package app.call.ui;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg2.ViewPhoneNum;

public class DialPadKeyListener implements ViewPhoneNum.OnNumChangeListener {
    public final PhoneCallActivity phoneActivity;

    public DialPadKeyListener(PhoneCallActivity activity) {
        this.phoneActivity = activity;
    }

    @Override
    public void onDigitEntered(char digit) {
        // No tone plays when no controller is available for the activity.
        if (PhoneCallActivity.getAudioController(phoneActivity) != null) {
            PhoneCallActivity.getAudioController(phoneActivity).playDtmfTone(digit);

        }
    }
}
