/*
 * Tests the incoming-call overlay against the PhoneStandIn helpers, which fake the phone state,
 * contacts, telecom calls, the torch and window views, with WorkerSleepShadow in place. setUp
 * starts the app process, resets and starts the phone helpers, saves a contact "Alice" and points
 * the applied theme at a file under the app's files folder. Overlays are built through overlay so
 * tearDown can stop every overlay's call-state poller thread. The tests cover the overlay's
 * content, the events that close it, a second caller replacing the first, and the telecom calls
 * made by its answer and reject views.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.call.ui.CallSettings;
import app.download.ConfigPrefs;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BallFloatView;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J16, J17: the incoming-call overlay, its close rules, and answer and reject from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerSleepShadow.class)
public class CallOverlayTest {
    private Application app;

    /**
     * Every test starts with the contact 5550100 named Alice. It also starts with an applied theme
     * path, which the ringing test expects to see as the player's media.
     */
    @Before
    public void setUp() throws Exception {
        app = AppProcess.start();
        PhoneStandIn.resetApp();
        PhoneStandIn.start(app);
        PhoneStandIn.saveContact("5550100", "Alice");
        CallSettings.applyingUriPath = new File(app.getFilesDir(), "theme/intro").getPath();
    }

    /**
     * Every overlay a test builds, including ones that finish at once, so tearDown can reach each
     * poller.
     */
    private final List<OverLayActivity> opened = new ArrayList<>();

    /**
     * Builds the overlay through its full create-start-resume setup and records it for tearDown.
     */
    private OverLayActivity overlay(Intent intent) {
        OverLayActivity overlay = Robolectric.buildActivity(OverLayActivity.class, intent).setup().get();
        opened.add(overlay);
        return overlay;
    }

    /** The overlay's call-state poller thread outlives a closed overlay: end it before the next test. */
    @After
    public void tearDown() {
        for (OverLayActivity overlay : opened) OverLayActivity.setCallActive(overlay, false);
    }

    private static String text(OverLayActivity overlay, int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    @Test
    public void ringingShowsTheThemeWithTheCallerAndBlinksTheTorchUntilIdle() throws Exception {
        // With the "enable" setting on, a ringing state with a number makes the app start the
        // overlay itself. The overlay is built from that queued intent, not from one the test
        // writes.
        ConfigPrefs.getInstance(app).putBoolean("enable", true);
        PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_RINGING, "5550100");
        OverLayActivity overlay = overlay(shadowOf(app).getNextStartedActivity());
        assertEquals("5550100", text(overlay, R.id.id_hs_tajwqfd_hfqqjw_szrgjw));
        assertEquals("Alice", text(overlay, R.id.id_hs_tajwqfd_hfqqjw_sfrj));
        SimpleExoPlayer player = (SimpleExoPlayer) overlay.playerView.getPlayer();
        // The overlay's player must be loaded with the applied theme path set in setUp.
        assertEquals(Uri.parse(CallSettings.applyingUriPath), player.getCurrentMediaItem().playbackProperties.uri);
        // waitFor polls for the condition; the assert after it fails the test if two torch
        // switches never happened.
        PhoneStandIn.waitFor(() -> PhoneStandIn.torchSwitches >= 2);
        assertTrue("torch did not blink", PhoneStandIn.torchSwitches >= 2);

        // Going idle finishes the overlay at once, but the torch turns off later, so only that is
        // waited for.
        PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_IDLE, "5550100");
        assertTrue(overlay.isFinishing());
        PhoneStandIn.waitFor(() -> !PhoneStandIn.torchOn);
        assertFalse(PhoneStandIn.torchOn);
    }

    @Test
    public void overlayClosesWhenNotRingingOnEndOrAnswerAndWhenRingingStops() throws Exception {
        // The phone is not ringing yet, so an overlay given just a number closes as soon as it
        // opens.
        Intent ring = new Intent().putExtra("phoneNum", "5550100");
        assertTrue(overlay(ring).isFinishing());

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // While ringing, an unrelated local broadcast leaves the overlay open. Each of the two
        // call actions closes a fresh overlay, and the action string is the failure message.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        for (String action : new String[] {"com.garleren.colorcall.ACTION_END_CALL", "com.garleren.colorcall.ACTION_OFFHOOK_CALL"}) {
            OverLayActivity overlay = overlay(ring);
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("other"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(overlay.isFinishing());
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(action, overlay.isFinishing());
        }

        OverLayActivity overlay = overlay(ring);
        // No broadcast here: the overlay's poller notices the idle state and closes it on its own
        // thread, hence waitFor.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        PhoneStandIn.waitFor(overlay::isFinishing);
        assertTrue("poller did not close the overlay", overlay.isFinishing());
    }

    @Test
    public void aSecondCallerReplacesTheFirstCallersName() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        PhoneStandIn.saveContact("5550111", "Bob");
        ActivityController<OverLayActivity> controller =
                Robolectric.buildActivity(OverLayActivity.class, new Intent().putExtra("phoneNum", "5550100")).setup();
        opened.add(controller.get());
        // newIntent delivers the second caller to the open overlay, and both the number and the
        // contact name must switch to Bob's.
        controller.newIntent(new Intent().putExtra("phoneNum", "5550111"));
        assertEquals("5550111", text(controller.get(), R.id.id_hs_tajwqfd_hfqqjw_szrgjw));
        assertEquals("Bob", text(controller.get(), R.id.id_hs_tajwqfd_hfqqjw_sfrj));
    }

    @Test
    public void answeringLeavesTheFloatingBallToTheInCallScreen() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // A ringing telecom call makes the app queue the overlay intent, which is taken from the
        // started activities.
        PhoneStandIn.addCall("5550100", Call.STATE_RINGING);
        ActivityController<OverLayActivity> controller = Robolectric.buildActivity(OverLayActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(controller.get());
        // Clicking this view answers the call, as the telecom test below shows. After the overlay
        // pauses and stops, no window view may be a BallFloatView.
        controller.get().findViewById(R.id.id_hs_tajwqfd_fsxbjw).performClick();
        controller.pause().stop();
        for (View v : PhoneStandIn.windowViews(app)) assertFalse(v instanceof BallFloatView);
    }

    @Test
    public void answerAndRejectTakeTheTelecomRoutes() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        PhoneStandIn.addCall("5550100", Call.STATE_RINGING);
        Intent ringing = shadowOf(app).getNextStartedActivity();
        OverLayActivity overlay = overlay(ringing);
        assertEquals("5550100", text(overlay, R.id.id_hs_tajwqfd_hfqqjw_szrgjw));
        // The last telecom entry must be the answer on call index 0. The in-call screen gets the
        // number, and the overlay finishes.
        overlay.findViewById(R.id.id_hs_tajwqfd_fsxbjw).performClick();
        assertEquals("answerCall[0]", PhoneStandIn.telecom.get(PhoneStandIn.telecom.size() - 1));
        Intent inCall = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneCallActivity.class.getName(), inCall.getComponent().getClassName());
        assertEquals("5550100", inCall.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
        assertTrue(overlay.isFinishing());

        // The same ringing intent builds a new overlay for the reject route; its view ends with a
        // disconnect and also finishes the overlay.
        overlay = overlay(ringing);
        overlay.findViewById(R.id.id_hs_tajwqfd_wjkzxj).performClick();
        assertEquals("disconnectCall", PhoneStandIn.telecom.get(PhoneStandIn.telecom.size() - 1));
        assertTrue(overlay.isFinishing());
    }
}
