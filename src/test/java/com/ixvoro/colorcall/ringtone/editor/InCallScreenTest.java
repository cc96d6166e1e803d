package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;

import app.call.ui.FloatBallManager;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BallFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** J18: the in-call screen of a call added to the in-call service, and the floating ball. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerSleepShadow.class)
public class InCallScreenTest {
    private static String lastTelecom() {
        return PhoneStandIn.telecom.get(PhoneStandIn.telecom.size() - 1);
    }

    private static void tap(PhoneCallActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View ball(Context context) {
        for (View v : PhoneStandIn.windowViews(context)) if (v instanceof BallFloatView) return v;
        return null;
    }

    @Test
    public void inCallScreenCountsMutesSpeaksDialsFloatsAndHangsUp() throws Exception {
        Application app = AppProcess.start();
        PhoneStandIn.resetApp();
        PhoneStandIn.start(app);
        PhoneStandIn.saveContact("5550100", "Alice");
        PhoneStandIn.addCall("5550100", Call.STATE_DIALING);
        ActivityController<PhoneCallActivity> controller =
                Robolectric.buildActivity(PhoneCallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PhoneCallActivity screen = controller.get();
        assertEquals("Alice", screen.tv_call_number.getText().toString());

        PhoneStandIn.callState(Call.STATE_ACTIVE);
        PhoneStandIn.waitFor(() -> screen.tv_phone_calling_time.getText().toString().equals("00:01"));
        assertEquals("00:01", screen.tv_phone_calling_time.getText().toString());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        tap(screen, R.id.id_hs_hqjfw_atnhj);
        assertTrue(audio.isMicrophoneMute());
        tap(screen, R.id.id_hs_gnl_atnhj);
        assertTrue(audio.isSpeakerphoneOn());
        tap(screen, R.id.id_hs_tzyltnsl_szr);
        assertEquals(View.VISIBLE, screen.dial_num_parent.getVisibility());
        tap(screen, R.id.id_hs_szr0);
        assertEquals("playDtmfTone[5]", lastTelecom());

        controller.pause().stop();
        View ball = ball(app);
        ball.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneCallActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back).restart().resume();
        assertFalse(FloatBallManager.getInstance().running);
        assertEquals(null, ball(app));

        tap(screen, R.id.id_hs_ya_umtsj_mfsl_zu);
        assertEquals("disconnectCall", lastTelecom());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callTimeIsMinutesAndSecondsWithoutHours() {
        PhoneCallActivity screen = new PhoneCallActivity();
        FloatBallManager ball = new FloatBallManager();
        int[] seconds = {0, 59, 125, 3725};
        String[] shown = {"00:00", "00:59", "02:05", "62:05"};
        for (int i = 0; i < seconds.length; i++) {
            screen.callingTime = seconds[i];
            ball.callSeconds = seconds[i];
            assertEquals(shown[i], PhoneCallActivity.getFormattedCallTime(screen));
            assertEquals(shown[i], FloatBallManager.formatCallTimeOf(ball));
        }
    }
}
