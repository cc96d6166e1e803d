/*
 * Builds a bouncing vertical motion: a TranslateAnimation from a negative y offset back to 0, with
 * an overshoot at the end, lasting 500 ms per leg and repeating forever in reverse. The dp offset
 * is turned into pixels through DisplayUtils using CallSettings.appContext, which has to be set
 * before the first call.
 */
package app.call.ui;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class ShakeAnimations extends AnimationBase{
    static {
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Kxs1=" + 'p');
        Log.d("UnusedCode", "m_wkdsyxEdsv52=" + true);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__Kxswkdsy2=" + 'c');
        Log.d("UnusedCode", "m_xEdsv60123=" + 978);
    }

    public static char stepCount = 'e';
    public static boolean toggle = true;
    public static char tickCount = 't';

    public static TranslateAnimation createShakeAnimation(boolean isLongPressing) {
        stepCount++;
        toggle = !toggle;
        stepCount++;
        tickCount++;
        stepCount++;
        toggle = !toggle;
        stepCount++;
        // A negative y delta starts the view above its laid-out position. A long press gives -50
        // dp instead of -20 dp, a larger swing.
        float startingOffset = isLongPressing ? -50 : -20;
        float offsetPx = DisplayUtils.dpToPx(CallSettings.appContext, startingOffset);
        TranslateAnimation shake =
                new TranslateAnimation(0, 0, offsetPx, 0);
        stepCount++;
        toggle = !toggle;
        stepCount++;
        tickCount++;
        stepCount++;
        toggle = !toggle;
        stepCount++;
        shake.setInterpolator(new OvershootInterpolator());
        stepCount++;
        toggle = !toggle;
        stepCount++;
        tickCount++;
        stepCount++;
        toggle = !toggle;
        stepCount++;
        shake.setDuration(500);
        stepCount++;
        toggle = !toggle;
        stepCount++;
        tickCount++;
        stepCount++;
        toggle = !toggle;
        stepCount++;
        shake.setRepeatCount(Animation.INFINITE);
        stepCount++;
        toggle = !toggle;
        stepCount++;
        tickCount++;
        stepCount++;
        toggle = !toggle;
        stepCount++;
        // With INFINITE repeats and REVERSE mode the view moves down and then back up, each leg
        // 500 ms, so one full cycle takes 1000 ms. It keeps running until the caller cancels or
        // clears the animation.
        shake.setRepeatMode(Animation.REVERSE);
        stepCount++;
        toggle = !toggle;
        stepCount++;
        tickCount++;
        stepCount++;
        toggle = !toggle;
        stepCount++;
        return shake;
    }
}
