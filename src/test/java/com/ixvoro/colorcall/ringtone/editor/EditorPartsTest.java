/*
 * Drives three editor widgets directly under Robolectric, without a screen of their own. The
 * process dialog is shown in a bare FragmentActivity and must survive a back press. The compass
 * has its sensor fields set by hand and gets one accelerometer and one magnetometer event. The
 * slot layout is dragged with synthetic touches and checked for where its child rests and what its
 * listener hears.
 */
package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ProcessDialogFragment;
import com.ixvoro.colorcall.ringtone.editor.pkg0.CompassLiveData;
import com.ixvoro.colorcall.ringtone.editor.pkg0.pkg4.pkg3.pkg2.SeekLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The editor's parts that no job screen reaches: the process dialog, the compass and the slot layout. */
@RunWith(RobolectricTestRunner.class)
public class EditorPartsTest {
    /**
     * The per-test application; only the compass test uses it, for the SensorManager.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void theLoadingStyleProcessDialogStaysOnBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mu_ProcessDialogFragment fragment = new mu_ProcessDialogFragment();
        // Style 1 is set before show, so the dialog is built with it.
        fragment.dialogStyle = 1;
        Bundle args = new Bundle();
        args.putString("text", "Saving");
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "process");
        // show commits a fragment transaction, so the dialog only exists once the main looper has
        // run it.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The null check comes first so that a dialog dropped by the back press fails the
        // assertion instead of throwing.
        assertTrue(fragment.getDialog() != null && fragment.getDialog().isShowing());
    }

    @Test
    public void theCompassPublishesTheAzimuth() {
        CompassLiveData compass = new CompassLiveData();
        compass.sensorManager = app.getSystemService(SensorManager.class);
        compass.accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        compass.magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Nine floats are a 3×3 rotation matrix and three are azimuth, pitch and roll, the shapes
        // SensorManager's rotation and orientation calls use.
        compass.rotationMatrix = new float[9];
        compass.orientationAngles = new float[3];
        List<Object> readings = new ArrayList<>();
        compass.observeForever(readings::add);
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(compass.accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        // The field (20, 0, −40) crossed with gravity (0, 0, 9.8) gives (0, −196, 0), so the
        // matrix rows are (0, −1, 0), (1, 0, 0) and (0, 0, 1). The azimuth is then atan2(−1, 0) =
        // −π/2, read as −90 degrees.
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(compass.magnetometer).setValues(new float[]{20, 0, -40}).build());
        // Lying flat with the field along x: the top of the phone points west.
        assertEquals(-90.0, (Double) readings.get(readings.size() - 1), 0.001);
    }

    @Test
    public void liftingOnTheFirstSlotSnapsToItAndSelectsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeekLayout layout = new SeekLayout(activity);
        layout.addView(new View(activity), new FrameLayout.LayoutParams(100, 100));
        List<Integer> selected = new ArrayList<>();
        // The listener is set before setChildPosition(5), so the single entry expected at the end
        // also shows that a programmatic move reports nothing.
        layout.listener = (pos, fromUser) -> selected.add(pos);
        layout.setChildPosition(5);
        activity.setContentView(layout, new FrameLayout.LayoutParams(100, 1100));
        shadowOf(Looper.getMainLooper()).idle();
        // Slot 5 puts the child at translationY 500, which is 100 pixels per slot in this
        // 1100-pixel-tall layout.
        assertEquals(500, layout.getChildAt(0).getTranslationY(), 0.01);

        long t = SystemClock.uptimeMillis();
        // The down lands at y 550, inside the child's 500–600 band. The moves drag it to y 40,
        // within slot 0's 0–100 band, where the finger lifts.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 550, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 40, 0));
        // A simulated second lets the snap finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, layout.getChildAt(0).getTranslationY(), 0.01);
        assertEquals(List.of(0), selected);
    }
}
