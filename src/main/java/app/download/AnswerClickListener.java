/*
 * Handles a tap on the overlay's answer button: it marks the overlay's call as handled and turns
 * the overlay off, then either answers the call held by CallAudioController and opens
 * PhoneCallActivity for an incoming call with the overlay's phone number, or passes answering to
 * PhoneCallHelper. Finally it closes the overlay.
 */
package app.download;

import android.content.Intent;
import android.telecom.VideoProfile;
import android.telecom.Call;
import android.util.Log;
import android.view.View;

import app.call.PhoneCallHelper;
import app.call.ui.CallAudioController;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneStateReceiverForegroundService;

public class AnswerClickListener implements View.OnClickListener {
    public final OverLayActivity activity;

    public AnswerClickListener(OverLayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OverLayActivity.setCallHandled(this.activity, true);
        OverLayActivity.setOverlayEnabled(this.activity, false);
        // Whether this static holds a call decides the branch; when it is null, the helper answers
        // instead.
        Call call = CallAudioController.activeCall;
        if(call != null) {
            // Answers with audio only, so no video is requested.
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
            Intent intent = new Intent(this.activity, PhoneCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.MIME_TYPES", PhoneCallService.CallType.CALL_IN);
            intent.putExtra("android.intent.extra.PHONE_NUMBER", OverLayActivity.getPhoneNumber(this.activity));
            this.activity.startActivity(intent);
            Log.e("OverlayLog", "overlay anster isIncomingCall:" + PhoneStateReceiverForegroundService.isIncomingCall);
        }
        else {
            PhoneCallHelper.answerCall(this.activity);
        }

        // Runs after both branches, so the overlay always closes.
        this.activity.finish();
    }
}
