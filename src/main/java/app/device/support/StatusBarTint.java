/*
 * Makes an activity's status bar transparent so content draws behind it, choosing the method by
 * API level. Below 19 it does nothing. On 19 and 20 it adds the translucent-status window flag.
 * From 21 it sets a transparent status bar color and adds full-screen, stable layout flags. From
 * 23 the existing light-status-bar bit is kept, so dark icons stay dark.
 */
package app.device.support;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarTint extends StatusBarTintBase {
    static {
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Cdkdo2=" + 1032);
        Log.d("UnusedCode", "m_KzzLkb503=" + 956.0d);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_CdkdoKzzLkb70=" + 3378);
    }

    public static void makeStatusBarTransparent(Activity activity) {
        // Below API 19 the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (Build.VERSION.SDK_INT >= 23) {
                    // keep the light-status-bar bit, lay out behind the status bar
                    int oldFlags = window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    // All other visibility bits are cleared.
                    window.getDecorView().setSystemUiVisibility((oldFlags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    // 1280 is LAYOUT_FULLSCREEN | LAYOUT_STABLE, without the light bit.
                    window.getDecorView().setSystemUiVisibility(1280);
                }
                // A fully transparent color, value 0, lets the content laid out under the bar show
                // through.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Used on API 19–20.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
}
