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
import android.telephony.TelephonyManager;
import android.view.View;

import app.call.ui.CallAudioController;
import app.call.ui.FloatBallManager;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BallFloatView;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** J18: the in-call screen of a call added to the in-call service, and the floating ball. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerSleepShadow.class)
public class InCallScreenTest {
    /**
     * The adapter proxy records each method name and, when there are two or more arguments, those
     * after the first. So playDtmfTone(id, '5') becomes "playDtmfTone[5]" and disconnectCall(id)
     * just "disconnectCall". An empty list throws.
     */
    private static String lastTelecom() {
        return PhoneStandIn.telecom.get(PhoneStandIn.telecom.size() - 1);
    }

    /**
     * Idles the main looper so work the click posts is done before the assertion.
     */
    private static void tap(PhoneCallActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null when the window manager holds no BallFloatView, which is how the ball's removal is
     * checked.
     */
    private static View ball(Context context) {
        for (View v : PhoneStandIn.windowViews(context)) if (v instanceof BallFloatView) return v;
        return null;
    }

    private static Application startPhone() throws Exception {
        Application app = AppProcess.start();
        PhoneStandIn.resetApp();
        PhoneStandIn.start(app);
        PhoneStandIn.saveContact("5550100", "Alice");
        return app;
    }

    /**
     * The number goes under EXTRA_PHONE_NUMBER and CallType.CALL_IN under EXTRA_MIME_TYPES.
     */
    private static Intent answered(String number) {
        return new Intent().putExtra(Intent.EXTRA_PHONE_NUMBER, number).putExtra(Intent.EXTRA_MIME_TYPES, PhoneCallService.CallType.CALL_IN);
    }

    @Test
    public void inCallScreenCountsMutesSpeaksDialsFloatsAndHangsUp() throws Exception {
        Application app = startPhone();
        PhoneStandIn.addCall("5550100", Call.STATE_DIALING);
        // Adding a dialing call makes the in-call service start PhoneCallActivity, and the screen
        // is built from that very intent.
        ActivityController<PhoneCallActivity> controller =
                Robolectric.buildActivity(PhoneCallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PhoneCallActivity screen = controller.get();
        assertEquals("Alice", screen.tv_call_number.getText().toString());

        PhoneStandIn.callState(Call.STATE_ACTIVE);
        // Polls for up to three seconds of real time until one second has been counted.
        PhoneStandIn.waitFor(() -> screen.tv_phone_calling_time.getText().toString().equals("00:01"));
        assertEquals("00:01", screen.tv_phone_calling_time.getText().toString());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 1 is set first so the maximum-volume check shows the speaker tap raised it.
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 1, 0);
        tap(screen, R.id.id_hs_hqjfw_atnhj);
        assertTrue(audio.isMicrophoneMute());
        tap(screen, R.id.id_hs_gnl_atnhj);
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        tap(screen, R.id.id_hs_tzyltnsl_szr);
        assertEquals(View.VISIBLE, screen.dial_num_parent.getVisibility());
        tap(screen, R.id.id_hs_szr0);
        assertEquals("playDtmfTone[5]", lastTelecom());

        // Leaving the screen puts the ball in the window manager, and clicking the ball must start
        // PhoneCallActivity again.
        controller.pause().stop();
        View ball = ball(app);
        ball.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneCallActivity.class.getName(), back.getComponent().getClassName());
        // Returning to the screen stops the ball manager and removes the ball.
        controller.newIntent(back).restart().resume();
        assertFalse(FloatBallManager.getInstance().running);
        assertEquals(null, ball(app));

        tap(screen, R.id.id_hs_ya_umtsj_mfsl_zu);
        assertEquals("disconnectCall", lastTelecom());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondCallIntentShowsTheNewCallerAndAClosedScreenStopsCounting() throws Exception {
        startPhone();
        PhoneStandIn.saveContact("5550111", "Bob");
        ActivityController<PhoneCallActivity> controller = Robolectric.buildActivity(PhoneCallActivity.class, answered("5550100")).setup();
        PhoneCallActivity screen = controller.get();
        assertEquals("Alice", screen.tv_call_number.getText().toString());
        controller.pause().newIntent(answered("5550111")).resume();
        assertEquals("Bob", screen.tv_call_number.getText().toString());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = screen.callingTime;
        // Over a second of real time passes after destroy, so a timer still running would have
        // changed callingTime.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, screen.callingTime);
    }

    @Test
    public void anAnsweredCallCountsEachSecondOnce() throws Exception {
        startPhone();
        PhoneStandIn.addCall("5550100", Call.STATE_RINGING);
        ActivityController<PhoneCallActivity> controller = Robolectric.buildActivity(PhoneCallActivity.class, answered("5550100")).setup();
        PhoneStandIn.callState(Call.STATE_ACTIVE);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // 2.5 seconds plus start-up slack allows at most 4; two counters running at once would
        // reach about 5.
        assertTrue("counted " + controller.get().callingTime, controller.get().callingTime <= 4);
        controller.pause().stop().destroy();
    }

    @Test
    public void aCallInAnotherStateOpensNothingAndEndsNoProcess() throws Exception {
        Application app = startPhone();
        // STATE_SELECT_PHONE_ACCOUNT is neither dialing nor ringing, and no activity may start. A
        // ball click with no call and a null view must start nothing either.
        PhoneStandIn.addCall("5550100", Call.STATE_SELECT_PHONE_ACCOUNT);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        FloatBallManager.getInstance().onClick(null);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void whenOneOfTwoCallsEndsTheOtherKeepsTheScreen() throws Exception {
        Application app = startPhone();
        Call first = PhoneStandIn.addCall("5550100", Call.STATE_DIALING);
        PhoneCallActivity screen = Robolectric.buildActivity(PhoneCallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PhoneStandIn.callState(Call.STATE_ACTIVE);
        PhoneStandIn.addCall("5550111", Call.STATE_RINGING);
        // callState acts on the last added call, so the ringing 5550111 ends while the first,
        // active call keeps the screen and stays the audio controller's call.
        PhoneStandIn.callState(Call.STATE_DISCONNECTED);
        assertFalse(screen.isFinishing());
        assertEquals(first, CallAudioController.activeCall);
    }

    @Test
    public void theInCallServiceStopsListeningWhenDestroyed() throws Exception {
        Application app = startPhone();
        ServiceController<PhoneCallService> service = Robolectric.buildService(PhoneCallService.class).create();
        // The service is destroyed before the phone-state change, so an unchanged tickCounter
        // shows it stopped listening.
        service.destroy();
        float ticks = PhoneCallService.tickCounter;
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ticks, PhoneCallService.tickCounter, 0f);
    }

    @Test
    public void callTimeIsMinutesAndSecondsWithoutHours() {
        PhoneCallActivity screen = new PhoneCallActivity();
        FloatBallManager ball = new FloatBallManager();
        // 3725 seconds is 62 minutes 5 seconds, shown as 62:05: minutes grow past 59 rather than
        // rolling into hours, and the screen and the ball must agree.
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
