/*
 * Drives the audio editor activity with the sample WAVs, the test's audio reader shadow and the
 * sample scanner and player shadows, on a fixed 360x640 dp screen. open starts the editor on one
 * file and waits until its clip view is laid out. drag then moves the clip handles by whole-view
 * fractions. One test walks the controls through the player and the back-key confirm dialog. The
 * other sets the clip percentages directly and checks what saveAudio passes on or refuses.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;
import com.ixvoro.colorcall.ringtone.editor.audio.mu_VideoConvertParam;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6 audio editor: clip handles and times, play/pause, preview from start, replay, back confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {WavExtractorShadow.class, SampleAudio.Scanner.class, SampleAudio.Player.class})
public class AudioEditorActivityTest {
    private Application app;
    private File[] samples;
    // Runs the looper and background work until a condition holds; built once per test from the
    // application.
    private ServiceHost host;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        samples = SampleAudio.install(app);
        host = new ServiceHost(app);
    }

    // The file reaches the editor only through the "AudioPath" extra. Waiting for a positive
    // handleWidth ensures the clip view has measured its handles, so the drag fractions below land
    // on them.
    static mu_AudioEditorActivity open(ServiceHost host, File audio) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), mu_AudioEditorActivity.class).putExtra("AudioPath", audio.getPath());
        mu_AudioEditorActivity a = Robolectric.buildActivity(mu_AudioEditorActivity.class, intent).setup().get();
        host.runUntil(() -> a.clipView.handleWidth > 0);
        return a;
    }

    // Down, move and up share one timestamp and the view's vertical middle. The x positions are
    // fractions of the view's width, so the same call works on any screen size.
    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to * v.getWidth(), y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to * v.getWidth(), y, 0));
    }

    @Test
    public void handlesSetTheTimesAndTheControlsActOnThePlayer() throws Exception {
        mu_AudioEditorActivity a = open(host, samples[0]);
        // The sample lasts 6000 ms, as the saved range below shows (10% gives 600 ms), and is
        // labelled in whole seconds.
        assertEquals("TOTAL:00:06", a.totalLabel.getText().toString());
        // The left handle is dragged from the edge to about a quarter and the right one to about
        // three quarters. That puts the clip near 1.5 s to 4.5 s, shown as 00:01 and 00:04.
        drag(a.clipView, 0.01f, 0.25f);
        drag(a.clipView, 0.99f, 0.75f);
        assertEquals("00:01", a.startTimeView.getText().toString());
        assertEquals("00:04", a.endTimeView.getText().toString());
        // The clip start in milliseconds uses the same percent-of-duration arithmetic as saving;
        // multiplying before dividing keeps integer precision, e.g. 25 * 6000 / 100 = 1500.
        int start = a.startPercent * a.duration / 100;

        // The same play view starts and then pauses the player; idling the main looper lets the
        // posted click work run.
        a.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.mediaPlayer.isPlaying());
        a.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.mediaPlayer.isPlaying());

        a.findViewById(R.id.btn_ok).performClick();
        host.runUntil(() -> a.mediaPlayer.isPlaying());
        // Preview plays from the clip start; 300 ms allows for playback that has already advanced
        // by the time the check runs.
        assertTrue(a.mediaPlayer.getCurrentPosition() < start + 300);
        // the end of the clip pauses and rewinds to its start
        host.runUntil(() -> !a.mediaPlayer.isPlaying());
        // After the pause at the clip's end, the position must be exactly the clip start, not the
        // end.
        assertEquals(start, a.mediaPlayer.getCurrentPosition());

        a.findViewById(R.id.btn_replay).performClick();
        host.runUntil(() -> a.mediaPlayer.isPlaying());
        assertTrue(a.mediaPlayer.getCurrentPosition() < start + 300);

        // Back does not leave at once; it shows a dialog, and only its confirm view finishes the
        // editor.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savingTurnsTheRangeIntoMillisecondsAndRefusesClipsUnderTwoSeconds() throws Exception {
        mu_AudioEditorActivity a = open(host, samples[0]);
        // 10% to 30% of 6000 ms is 600 to 1800 ms, only 1200 ms long, so saving starts nothing and
        // shows the toast.
        a.startPercent = 10;
        a.endPercent = 30;
        mu_AudioEditorActivity.saveAudio(a);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("The clip must be at least 2 seconds long", ShadowToast.getTextOfLatestToast());

        // 10% to 45% is 600 to 2700 ms, 2100 ms long, so the conversion screen is started for a
        // result with these numbers.
        a.endPercent = 45;
        mu_AudioEditorActivity.saveAudio(a);
        mu_VideoConvertParam p = shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra("param");
        assertEquals(samples[0].getPath(), p.srcPath);
        assertTrue(p.needClip);
        assertEquals(600, p.clipStartMs);
        assertEquals(2700, p.clipEndMs);
        assertTrue(p.savePath.endsWith(".wav"));
    }
}
