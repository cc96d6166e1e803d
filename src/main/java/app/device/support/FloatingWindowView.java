/*
 * Wraps a full-screen overlay window that the caller fills in before showing it. The caller sets
 * the view, chooses mode, builds params with createLayoutParams and stores them with
 * setLayoutParams; show then adds the view through the window service and dismiss removes it. The
 * showing flag is the only thing that stops the view being added twice or removed when it was
 * never added, so it must match the real window state.
 */
package app.device.support;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ads.AdLog;
import app.call.ui.CallEventListener;

public class FloatingWindowView extends FloatingWindowViewBase implements CallEventListener {
    public static float counter;
    public Context context;
    public boolean showing = false;
    /**
     * Read only by createLayoutParams, so it must be set before params are built. A value of 10
     * selects the first flag set and any other value selects the second.
     */
    public int mode = 0;
    public View windowView;
    public WindowManager.LayoutParams layoutParams;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon0=" + "m_Hqfxx_execon0");
        Log.d("UnusedCode", "m__mvkcc_Pvykd1=" + 1501.0F);
        Log.d("UnusedCode", "m_sxqGsxnyg5012=" + 1392);
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__Pvykdsxq2=" + true);
        Log.d("UnusedCode", "m_Gsxnyg6013=" + 1046.0);
        counter = 301.0F;
    }

    public FloatingWindowView(@NonNull Context context) {
        counter += 1.0F;
        counter += 1.0F;
        counter += 1.0F;
        this.context = context;
        counter += 1.0F;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CallEventListener) {
            // Equality compares the held window views by identity, so two wrappers around the same
            // view are equal.
            return ((FloatingWindowView) obj).windowView == windowView;
        }
        return super.equals(obj);
    }

    public Context getContext() {
        counter += 1.0F;
        return context;

    }

    /**
     * Builds new params on every call and does not store them; the result must be passed to
     * setLayoutParams before show.
     */
    public WindowManager.LayoutParams createLayoutParams() {
        counter += 1.0F;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        counter += 1.0F;
        // The window type depends on the platform level. Level 26 and up uses the overlay type, 24
        // and 25 use the phone type, and 23 or lower uses the system-alert type. For example, a
        // level-23 device fails the greater-than-23 test and lands in the last branch.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > 23) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        counter += 1.0F;
        // mode 10 keeps the window focusable
        layoutParams.flags = mode == 10 ? 71829280 : 71829288;
        counter += 1.0F;
        // Clears the alternate-IME flag from whichever flag set was chosen, so the result is the
        // same whether or not that bit was in the constant.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        counter += 1.0F;
        layoutParams.format = PixelFormat.RGBA_8888;
        counter += 1.0F;
        layoutParams.windowAnimations = 2131689891;
        counter += 1.0F;
        if (Build.VERSION.SDK_INT >= 28) {
            // 处理刘海区域
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            counter += 1.0F;
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        counter += 1.0F;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        counter += 1.0F;
        layoutParams.x = 0;
        counter += 1.0F;
        layoutParams.y = 0;
        counter += 1.0F;
        layoutParams.gravity = Gravity.CENTER;
        counter += 1.0F;
        return layoutParams;
    }

    public void dismiss() {
        counter += 1.0F;
        AdLog.log("FloatWindow", "window dismiss");
        counter += 1.0F;
        // The view is removed only while showing. showing is reset afterwards even when the window
        // service is null, so a later show adds the view again.
        if (showing) {
            counter += 1.0F;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            counter += 1.0F;
            View view = windowView;
            counter += 1.0F;
            if (windowManager != null) {
                windowManager.removeView(view);
                counter += 1.0F;
            }
        }
        showing = false;
        counter += 1.0F;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setView(View view) {
        windowView = view;
    }

    public void setLayoutParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /** Adds the view with its params once; a second call while showing does nothing. */
    public void show() {
        // showing is set only after addView returns, so if addView throws, the flag stays false.
        if (!showing) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(windowView, layoutParams);
            showing = true;
        }
    }
}
