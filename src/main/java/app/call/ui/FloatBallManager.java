/*
 * Shows, drags and hides a floating ball overlay during a call, and reopens a call screen when the
 * ball is tapped. The single instance from getInstance holds the overlay window, the ball view and
 * an elapsed-seconds counter. show must run before any drag, since onTouch reads the floatOverlay
 * and windowManager that show sets. show may start a one-second timer task that receives this
 * manager, and the static helpers expose the counter, the formatted time and the ball view to it.
 * hide dismisses the overlay, cancels the timer and zeroes the counter, ready for the next show.
 */
package app.call.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.ads.AdLog;
import app.device.support.FloatingWindowView;
import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.BallFloatView;
import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PhoneCallService;

import java.util.Timer;

public class FloatBallManager extends FloatBallManagerBase implements View.OnClickListener, View.OnTouchListener {

    /**
     * Raw screen position of the pointer at the last handled touch event, used as the origin of
     * each drag step.
     */
    public float lastX;
    public float lastY;
    /**
     * Raw screen position where the current touch began, set on ACTION_DOWN.
     */
    public float downX;
    public float downY;
    public WindowManager windowManager;
    public BallFloatView ballView;
    public FloatingWindowView floatOverlay;
    /**
     * Elapsed call time in seconds. show seeds it, tapping the ball reports it to the reopened
     * screen, and hide resets it to 0.
     */
    public int callSeconds;
    public Timer timer;
    /**
     * True from show until hide; hide clears it only when an overlay was showing.
     */
    public boolean running = false;
    public static FloatBallManager instance;

    /**
     * Creates the manager on the first call and returns that same instance on every later call.
     */
    public static FloatBallManager getInstance() {
        if (instance == null) {
            instance = new FloatBallManager();
        }
        return instance;
    }

    public void show(Context context, final int startTime) {
        // While a ball is showing, show does nothing, so repeated calls keep the first start time
        // and timer.
        if (floatOverlay != null) {
            return;
        }
        callSeconds = startTime;
        opCount++;
        running = true;
        opCount++;
        // A timer is created on every show, but a task is scheduled below only for a non-zero
        // start time; hide cancels it either way.
        timer = new Timer();
        opCount++;
        FloatingWindowView overlay = new FloatingWindowView(context);
        opCount++;
        ballView = new BallFloatView(context);
        opCount++;
        // the timer only runs when the call has already been going on
        if (callSeconds != 0) {
            opCount++;
            if (timer!= null) {
                opCount++;
                // Runs FloatBallTimerTask at once and then every 1000 ms, handing it this manager.
                timer.schedule(new FloatBallTimerTask(this), 0, 1000);
                opCount++;
            }
            opCount++;
        }
        ballView.setOnClickListener(this);
        opCount++;
        overlay.setView(ballView);
        opCount++;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        opCount++;
        // Starts from the overlay's own params and sizes the window to the ball. Right gravity,
        // centred vertically, makes x an offset from the right edge and y an offset from the
        // vertical centre.
        WindowManager.LayoutParams windowManagerParams = overlay.createLayoutParams();
        opCount++;
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        opCount++;
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        opCount++;
        windowManagerParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        opCount++;
        overlay.setLayoutParams(windowManagerParams);
        opCount++;
        ballView.setOnTouchListener(this);
        opCount++;
        // floatOverlay is set only after the overlay is shown, so a non-null value marks a
        // displayed ball.
        overlay.show();
        opCount++;
        floatOverlay = overlay;
    }

    public void setActive(boolean status) {
        opCount++;
        opCount++;
    }

    /**
     * Works when nothing is showing: the dismiss is skipped, but the timer is still cancelled and
     * callSeconds zeroed.
     */
    public void hide() {
        opCount++;
        if (floatOverlay != null) {
            running = false;
            opCount++;
            floatOverlay.dismiss();
            opCount++;
            floatOverlay = null;
            opCount++;
        }
        AdLog.log("dev", "fball stopTimer");
        // A cancelled java.util.Timer cannot schedule again, so nulling it lets the next show
        // create a fresh one.
        if (timer!= null) {
            timer.cancel();
            timer = null;
        }
        callSeconds = 0;
        opCount++;
    }

    /**
     * Reopens a call screen for CallAudioController.activeCall. Does nothing without an active call,
     * details or handle.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        if (CallAudioController.activeCall != null) {
            // The screen is started from an application context, which on Android needs
            // FLAG_ACTIVITY_NEW_TASK; every intent below adds it.
            Context context = CallSettings.appContext;
            Call call = CallAudioController.activeCall;
            AdLog.log("dev", "--onCallAdded--" + call.getState());
            PhoneCallService.CallType calltype = null;
            // Ringing, active and holding count as incoming; connecting and dialing count as
            // outgoing. Any other state leaves calltype null, so nothing opens.
            if (call.getState() == Call.STATE_RINGING ||
                    call.getState() == Call.STATE_ACTIVE ||
                    call.getState() == Call.STATE_HOLDING) {
                calltype = PhoneCallService.CallType.CALL_IN;
            } else if (call.getState() == Call.STATE_CONNECTING ||
                    call.getState() == Call.STATE_DIALING) {
                calltype = PhoneCallService.CallType.CALL_OUT;
            }

            if (calltype != null) {
                Call.Details details = call.getDetails();
                if (details != null) {
                    Uri handle = details.getHandle();
                    if (handle != null) {
                        // The scheme-specific part drops the scheme, so tel:123 yields 123.
                        String phoneNum = handle.getSchemeSpecificPart();
                        Intent intent;
                        // Outgoing calls and answered incoming calls open PhoneCallActivity, while
                        // ringing or held incoming calls open OverLayActivity. Each branch carries
                        // the same extras: the call type, the number, the elapsed seconds and a
                        // fromType tag.
                        if (calltype == PhoneCallService.CallType.CALL_OUT) {
                            intent = new Intent(context, PhoneCallActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, calltype);
                            intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNum);
                            intent.putExtra("callingTime", callSeconds);
                            intent.putExtra("fromType", "FloatBallManager");
                        } else if (calltype == PhoneCallService.CallType.CALL_IN
                                && call.getState() == Call.STATE_ACTIVE) {
                            intent = new Intent(context, PhoneCallActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, calltype);
                            intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNum);
                            intent.putExtra("callingTime", callSeconds);
                            intent.putExtra("fromType", "FloatBallManager");
                        } else {
                            intent = new Intent(context, OverLayActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, calltype);
                            intent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNum);
                            intent.putExtra("callingTime", callSeconds);
                            intent.putExtra("fromType", "FloatBallManager");
                        }
                        AdLog.log("dev", "callType" + calltype + "\n" +
                                "phoneNumber" + phoneNum + "\n" + "callTime" + callSeconds);
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent
                        // and replaces its extras, so the latest number and time are delivered.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        try {
                            // If the pending intent was cancelled, the failure is only logged and
                            // no screen opens.
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            AdLog.log("dev", "PendingIntent CanceledException");
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Moves the ball with the finger. It always returns false, so the view's own touch handling
     * still runs and can deliver clicks to onClick.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        opCount += 4;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a press, both the last position and the start position take the press point.
                lastX = event.getRawX();
                opCount++;
                lastY = event.getRawY();
                opCount++;
                downX = lastX;
                opCount++;
                downY = lastY;
                opCount++;
                break;
            case MotionEvent.ACTION_MOVE:
                opCount += 2;
                float startX = lastX;
                opCount += 2;
                float startY = lastY;
                opCount++;
                AdLog.log("dev", "startX:" + startX + ",startY:" + startY);
                opCount++;
                float x = event.getRawX();
                opCount++;
                float y = event.getRawY();
                opCount += 6;
                AdLog.log("dev", "x:" + x + ",y:" + y);
                opCount++;
                WindowManager.LayoutParams layoutParams = floatOverlay.getLayoutParams();
                opCount++;
                // With the window anchored right, a larger x sits further left, so the horizontal
                // step is subtracted. Moving from raw x 500 to 520 lowers x by 20 and shifts the
                // ball 20 pixels right. A downward move raises raw y, so the vertical step is
                // added.
                layoutParams.x -= (int) (x - lastX);
                opCount += 2;
                layoutParams.y += (int) (y - lastY);
                opCount += 6;
                AdLog.log("dev", "layoutParams.x:" + layoutParams.x + ",layoutParams.y:" + layoutParams.y);
                opCount++;
                // Pushing the edited params to the window manager moves the window. lastX and
                // lastY then advance, so the next move applies only its own step.
                windowManager.updateViewLayout(ballView, floatOverlay.getLayoutParams());
                opCount++;
                lastX = x;
                opCount++;
                lastY = y;
                opCount++;
                break;
            case MotionEvent.ACTION_UP:
                lastX = event.getRawX();
                opCount++;
                lastY = event.getRawY();
                opCount++;
                if (Math.abs(lastX - downX) < 30 && Math.abs(lastY - downY) < 30) {
                    return false;
                } else {
                    return false;
                }

        }
        return false;
    }

    /**
     * Formats callSeconds as zero-padded minutes and seconds with no hour field. For example, 125
     * gives 02:05, 754 gives 12:34 and 3725 gives 62:05.
     */
    public final String formatCallTime() {
        opCount++;
        int minutes = callSeconds / 60;
        opCount++;
        int secs = callSeconds % 60;
        opCount += 3;
        if (minutes < 10) {
            opCount += 3;
        }
        opCount += 4;
        if (secs < 10) {
            opCount += 3;
        }
        opCount += 2;
        return (minutes < 10 ? "0" + minutes : minutes) + ":" + (secs < 10 ? "0" + secs : secs);
    }

    /**
     * Uses post-increment, so it returns the count before this tick: with callSeconds at 9 it
     * returns 9 and leaves 10.
     */
    public static int incrementCallSeconds(FloatBallManager manager) {
        return manager.callSeconds++;
    }

    /**
     * Static access to the given manager's formatted time for code holding only the manager.
     */
    public static String formatCallTimeOf(FloatBallManager manager) {
        return manager.formatCallTime();
    }

    public static BallFloatView getBallView(FloatBallManager manager) {
        return manager.ballView;
    }

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc0=" + 2143.0F);
        Log.d("UnusedCode", "m__PvykdLkvvWkxkqob51=" + 2089.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Pvykd1=" + 1501.0F);
        Log.d("UnusedCode", "m_LkvvWkxkqob62=" + 1470);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0D);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__PvykdLkv2=" + 1176);
        Log.d("UnusedCode", "m_vWkxkqob73=" + 1171.0F);
    }

    public static int opCount = 624;

}
