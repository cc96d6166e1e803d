/*
 * Drives the after-call screen through PhoneStandIn's simulated phone states. A call that ends
 * leads the app to start CallBackContainerActivity; the test builds that activity from the
 * recorded intent, finds the GiftCallBackActivity fragment in it and then reads its labels and
 * taps its buttons, checking each intent that results. The saved contact ties the number 5550100
 * to the name Alice.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.update.UpdateChecker;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.CallBackContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J19: the after-call screen the end of an answered call opens, and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerSleepShadow.class)
public class AfterCallScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppProcess.start();
        // Resets PhoneStandIn before it starts, so no state from a previous test carries over.
        PhoneStandIn.resetApp();
        PhoneStandIn.start(app);
        PhoneStandIn.saveContact("5550100", "Alice");
    }

    @After
    public void tearDown() {
        // isUpdate is static, and one test sets it to 1; resetting it keeps the other tests on the
        // normal panel.
        UpdateChecker.isUpdate = 0;
    }

    /** An incoming call is answered and ends; returns the after-call screen it opens. */
    private GiftCallBackActivity afterCall() {
        // Ringing first makes the call incoming; ended then takes it off hook and back to idle.
        PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_RINGING, "5550100");
        return ended();
    }

    private GiftCallBackActivity ended() {
        PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_OFFHOOK, "5550100");
        PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_IDLE, "5550100");
        Intent last = shadowOf(app).getNextStartedActivity();
        // Clearing the queue means a later tap reads only what its own click starts.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(CallBackContainerActivity.class.getName(), last.getComponent().getClassName());
        CallBackContainerActivity host = Robolectric.buildActivity(CallBackContainerActivity.class, last).setup().get();
        // Idling the main looper lets pending fragment work run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by its container id in the host's fragment manager.
        return (GiftCallBackActivity) host.getSupportFragmentManager().findFragmentById(R.id.id_hs_wtty_kwfrjqfdtzy);
    }

    private Intent tap(GiftCallBackActivity screen, int id) {
        screen.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue; it is null when the click started
        // nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheCallAndSendsCallBackMessageDialerAndEditorIntents() {
        GiftCallBackActivity screen = afterCall();
        // The number label shows the saved contact's name, not the digits.
        assertEquals("Alice", screen.number.getText().toString());
        assertEquals(app.getString(R.string.cn_hs_fhhjuy_hfqq), screen.state.getText().toString());
        // The detail is a 12-hour time such as "9:05 PM".
        assertTrue(screen.detail.getText().toString(), screen.detail.getText().toString().matches("\\d{1,2}:\\d\\d (AM|PM)"));

        Intent dial = tap(screen, R.id.id_hs_hfqq);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
        Intent message = tap(screen, R.id.id_hs_rjx);
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:5550100", message.getDataString());
        assertEquals(Intent.ACTION_CALL_BUTTON, tap(screen, R.id.id_hs_gzyyts).getAction());
        Intent editor = tap(screen, R.id.tip_change_theme);
        assertEquals("com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity", editor.getComponent().getClassName());
        assertEquals("to_select_fragment", editor.getStringExtra("jump_action"));
        // After the editor tap, the host activity is finishing.
        assertTrue(screen.getActivity().isFinishing());
    }

    @Test
    public void messageWithNoMessagingAppLeavesTheScreenOpen() {
        GiftCallBackActivity screen = afterCall();
        // checkActivities(true) makes a start that no activity resolves fail, as it would on a
        // device with no messaging app.
        shadowOf(app).checkActivities(true);
        // No activity is started, and the test runs on without an exception.
        assertEquals(null, tap(screen, R.id.id_hs_rjx));
        assertFalse(screen.getActivity().isFinishing());
    }

    @Test
    public void anOutgoingCallShowsItsNumberAndDialTime() {
        // Dialing with no ringing state makes the call outgoing, and it gets its own state text.
        PhoneStandIn.dial(app, "5550100");
        GiftCallBackActivity screen = ended();
        assertEquals(app.getString(R.string.cn_hs_tzyltnsl_hfqq), screen.state.getText().toString());
        assertEquals("Alice", screen.number.getText().toString());
        // The host's intent carries the dial time as mFirstCallTime.
        assertTrue(screen.getActivity().getIntent().getLongExtra("mFirstCallTime", 0) > 0);
    }

    @Test
    public void anUpdateTakesThePanelAndOpensTheStore() {
        // With isUpdate set to 1, the panel's button opens the Play Store page for packageName.
        UpdateChecker.isUpdate = 1;
        UpdateChecker.packageName = "com.example.newer";
        GiftCallBackActivity screen = afterCall();
        Intent store = tap(screen, R.id.id_hs_lnky_htsyjsy);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.newer", store.getDataString());
    }
}
