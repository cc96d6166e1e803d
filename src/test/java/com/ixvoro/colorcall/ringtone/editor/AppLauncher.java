package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way a user does, with Robolectric as its host: the application in its main
 * process, then the manifest's LAUNCHER activity; the host plays the activity manager, so each
 * activity the app starts is opened in turn. After each step it prints the view tree and writes
 * target/screenshots/launch-N.png. Not matched by surefire's default includes:
 *
 *   mvn -q test -Dtest=AppLauncher [-Dclick=step,step,...]
 *
 * A step is a view id name (tapped in the open dialog, else the activity), "back" (the Back key) or
 * "wait" (ten seconds pass). Also "long:id" (long press), "drag:id:from:to" (a drag across the view
 * at mid height, from and to as fractions of its width) and "allow-write-settings" (the user allows
 * it on the system page). A finished activity returns to the one below it with its result; the
 * device's audio (SampleAudio) and the hosted services (ServiceHost) are set up before the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {WavExtractorShadow.class, SampleAudio.Scanner.class})
public class AppLauncher {
    private Application app;
    private ActivityController<? extends Activity> current;
    private int shots;
    private ServiceHost services;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        FeedStandIn.start();
        app = AppProcess.start();
        SampleAudio.install(app);
        services = new ServiceHost(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", intent);
        open(intent);
        report();
        for (String step : System.getProperty("click", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("step: " + step);
            if (step.equals("back")) {
                current.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (step.equals("wait")) {
                idle(Duration.ofSeconds(10));
            } else if (step.equals("allow-write-settings")) {
                SampleAudio.allowWriteSettings(app);
            } else if (step.startsWith("long:")) {
                View v = find(step.substring(5));
                assertNotNull("no view with id " + step, v);
                v.performLongClick();
            } else if (step.startsWith("drag:")) {
                String[] p = step.split(":");
                View v = find(p[1]);
                assertNotNull("no view with id " + step, v);
                float y = v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, Float.parseFloat(p[2]) * v.getWidth(), y, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, Float.parseFloat(p[3]) * v.getWidth(), y, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, Float.parseFloat(p[3]) * v.getWidth(), y, 0));
            } else {
                View v = find(step);
                assertNotNull("no view with id " + step, v);
                v.performClick();
            }
            settle();
            report();
        }
    }

    private void open(Intent intent) throws Exception {
        System.out.println("opening " + intent.getComponent().flattenToShortString());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
        settle();
    }

    /** Lets time pass until the app stops starting activities. */
    private void settle() throws Exception {
        idle(Duration.ofSeconds(5));
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("the app asked the system for: " + next);
                continue;
            }
            if (current.get().isFinishing()) current.pause().stop().destroy();
            else stack.push(current.pause().stop());
            open(next);
        }
        if (current.get().isFinishing()) System.out.println(current.get().getClass().getSimpleName() + " finished");
        if (current.get().isFinishing() && !stack.isEmpty()) back();
    }

    /** Closes the finished activity and returns to the one below it, handing it the result. */
    private void back() throws Exception {
        Activity done = current.get();
        current.pause().stop().destroy();
        current = stack.pop().restart();
        try {
            shadowOf(current.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            System.out.println("result " + shadowOf(done).getResultCode() + " to " + current.get().getClass().getSimpleName());
        } catch (RuntimeException notForResult) {
            // started without a request code: no result to hand back
        }
        current.resume();
        System.out.println("back to " + current.get().getClass().getName());
        settle();
    }

    private void idle(Duration total) throws Exception {
        for (long ms = 0; ms < total.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            services.tick();
        }
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : current.get().findViewById(id);
    }

    private void report() throws Exception {
        Activity activity = current.get();
        StringBuilder sb = new StringBuilder(activity.getClass().getName()).append('\n');
        dump(activity.getWindow().getDecorView(), 1, sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("dialog ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), 1, sb);
        }
        System.out.print(sb);
        File png = Screenshots.capture(activity, "launch-" + shots);
        System.out.println("screenshot: " + png.getAbsolutePath());
        if (dialog != null && dialog.isShowing()) {
            png = Screenshots.capture(dialog.getWindow().getDecorView(), "launch-" + shots + "-dialog");
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
        shots++;
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" @id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
