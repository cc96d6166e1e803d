package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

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
 * "wait" (ten seconds pass).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private Application app;
    private ActivityController<? extends Activity> current;
    private int shots;

    @Test
    public void launch() throws Exception {
        app = AppProcess.start();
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
            else current.pause().stop();
            open(next);
        }
        if (current.get().isFinishing()) System.out.println(current.get().getClass().getSimpleName() + " finished");
    }

    private static void idle(Duration total) throws InterruptedException {
        for (long ms = 0; ms < total.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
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
