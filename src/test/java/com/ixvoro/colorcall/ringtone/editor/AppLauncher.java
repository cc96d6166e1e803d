package com.ixvoro.colorcall.ringtone.editor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telecom.Call;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.device.support.PermissionHelper;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BallFloatView;

import feed.ThemeFeedServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the app the way a user does, with Robolectric as its host: the application in its main
 * process, then the manifest's LAUNCHER activity; the host plays the activity manager, so each
 * activity the app starts is opened in turn. When an activity opens and after each step it prints
 * the view tree and writes target/screenshots/launch-N.png. Not matched by surefire's default includes:
 *
 *   mvn -q test -Dtest=AppLauncher [-Dclick=step,step,...]
 *
 * A step is a view id name (tapped in the open dialog, else the activity), "back" (the Back key) or
 * "wait" (ten seconds pass). Also "long:id" (long press), "drag:id:from:to" (a drag across the view
 * at mid height, from and to as fractions of its width) and "allow-write-settings" (the user allows
 * it on the system page). A finished activity returns to the one below it with its result; the
 * device's audio (SampleAudio) and the hosted services (ServiceHost) are set up before the start.
 * The phone steps (contact:, ring:, call:, active, idle, home, ball) are PhoneStandIn's (README).
 * "broadcast:ACTION" sends a system broadcast and names the receivers it reaches; "tap:id" taps the
 * screen where the view is (the touch goes to whatever takes it there, e.g. a tab around an icon).
 * "id#n" taps the n-th shown view with that id; "pull:id" drags down across the view (pull to
 * refresh); "feed:down" and "feed:up" stop and restart the theme feed stand-in (-Dfeed=down starts
 * with it down); "allow-theme-permissions" grants what applying a call theme asks for; "return"
 * comes back to the open screen from a system page; "touch" taps the middle of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {WavExtractorShadow.class, SampleAudio.Scanner.class, SampleAudio.Player.class, WorkerSleepShadow.class})
public class AppLauncher {
    private Application app;
    private ActivityController<? extends Activity> current;
    private ThemeFeedServer feed;
    private int shots;
    private int toasts;
    private ServiceHost services;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        feed = FeedStandIn.start();
        if ("down".equals(System.getProperty("feed"))) feed.stop();
        app = AppProcess.start();
        SampleAudio.install(app);
        services = new ServiceHost(app);
        PhoneStandIn.start(app);
        PhoneStandIn.print = true;
        shadowOf(app).getRegisteredReceivers().forEach(w -> System.out.println("receiver registered: " + w.broadcastReceiver.getClass().getName()));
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
            } else if (step.matches("(contact|ring|call):.*|active|idle|home|ball")) {
                phoneStep(step.split(":"));
            } else if (step.startsWith("broadcast:")) {
                Intent b = new Intent(step.substring(10));
                shadowOf(app).getReceiversForIntent(b).forEach(r -> System.out.println("broadcast reaches: " + r.getClass().getName()));
                app.sendBroadcast(b);
            } else if (step.equals("feed:down")) {
                feed.stop();
            } else if (step.equals("feed:up")) {
                feed = ThemeFeedServer.start(FeedStandIn.media(), feed.port());
            } else if (step.equals("return")) {
                current.pause().stop().restart().resume();
            } else if (step.equals("touch")) {
                long t = SystemClock.uptimeMillis();
                View decor = current.get().getWindow().getDecorView();
                current.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, decor.getWidth() / 2f, decor.getHeight() / 2f, 0));
                current.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, decor.getWidth() / 2f, decor.getHeight() / 2f, 0));
            } else if (step.equals("allow-theme-permissions")) {
                shadowOf(app).grantPermissions(PermissionHelper.permissions);
                Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
                ShadowSettings.setCanDrawOverlays(true);
            } else if (step.startsWith("pull:")) {
                View v = find(step.substring(5));
                assertNotNull("no view with id " + step, v);
                long t = SystemClock.uptimeMillis();
                for (int i = 0; i <= 10; i++) {
                    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, v.getWidth() / 2f, v.getHeight() * (0.1f + 0.06f * i), 0));
                }
            } else if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                assertNotNull("no view with id " + step, v);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                current.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                current.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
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
            PhoneStandIn.printChanges(app);
            report();
        }
    }

    /** The phone's part of a call, played by PhoneStandIn (README, Start). */
    private void phoneStep(String[] arg) throws Exception {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        if (arg[0].equals("contact")) {
            PhoneStandIn.saveContact(arg[1], arg[2]);
        } else if (arg[0].equals("ring")) {
            PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_RINGING, arg[1]);
        } else if (arg[0].equals("call")) {
            boolean ringing = phone.getCallState() == TelephonyManager.CALL_STATE_RINGING;
            if (!ringing) PhoneStandIn.dial(app, arg[1]);
            PhoneStandIn.addCall(arg[1], ringing ? Call.STATE_RINGING : Call.STATE_DIALING);
        } else if (arg[0].equals("active")) {
            if (PhoneStandIn.call != null) PhoneStandIn.callState(Call.STATE_ACTIVE);
            PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_OFFHOOK, PhoneStandIn.number);
        } else if (arg[0].equals("idle")) {
            if (PhoneStandIn.call != null) PhoneStandIn.callState(Call.STATE_DISCONNECTED);
            PhoneStandIn.phoneState(app, TelephonyManager.CALL_STATE_IDLE, PhoneStandIn.number);
        } else if (arg[0].equals("home")) {
            current.pause().stop();
        } else {
            for (View v : PhoneStandIn.windowViews(app)) if (v instanceof BallFloatView) v.performClick();
        }
        // the call screens are single-task: a start of the open screen reaches it as a new intent
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(current.get().getClass().getName())) {
            current.newIntent(shadowOf(app).getNextStartedActivity());
            if (arg[0].equals("ball")) current.restart().resume();
        }
    }

    private void open(Intent intent) throws Exception {
        System.out.println("opening " + intent.getComponent().flattenToShortString());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
        report();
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
        // Only a result the finished activity set is handed back (the request code is not checked).
        if (shadowOf(done).getResultIntent() != null || shadowOf(done).getResultCode() != Activity.RESULT_CANCELED) {
            shadowOf(current.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            System.out.println("result " + shadowOf(done).getResultCode() + " to " + current.get().getClass().getSimpleName());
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
        if (idName.contains("#")) {
            List<View> all = new ArrayList<>();
            collect(current.get().getWindow().getDecorView(), app.getResources().getIdentifier(idName.split("#")[0], "id", app.getPackageName()), all);
            int n = Integer.parseInt(idName.split("#")[1]);
            return n < all.size() ? all.get(n) : null;
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : current.get().findViewById(id);
    }

    /** The shown views with this id, in tree order ("id#n" is the n-th of them). */
    private static void collect(View v, int id, List<View> all) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) all.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, all);
        }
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
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            sb.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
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
        if (v.isSelected() && (v.getParent() == null || !((View) v.getParent()).isSelected())) sb.append(" (selected)");
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
