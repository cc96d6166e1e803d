package app.device.support;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Window;

public final class StatusBarTint extends StatusBarTintBase {
    static {
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Cdkdo2=" + 1032);
        Log.d("UnusedCode", "m_KzzLkb503=" + 956.0d);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_CdkdoKzzLkb70=" + 3378);
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor
                // needs to take effect.
                window.addFlags(Integer.MIN_VALUE);
                if (Build.VERSION.SDK_INT >= 23) {
                    // keep the light-status-bar bit, lay out behind the status bar
                    int oldFlags = window.getDecorView().getSystemUiVisibility() & 8192;
                    // 1024 is LAYOUT_FULLSCREEN and 256 is LAYOUT_STABLE; all other visibility
                    // bits are cleared.
                    window.getDecorView().setSystemUiVisibility((oldFlags | 1024) | 256);
                } else {
                    // 1280 is 1024 | 256, the same layout without the light bit.
                    window.getDecorView().setSystemUiVisibility(1280);
                }
                window.setStatusBarColor(0);
            } else {
                // 67108864 is FLAG_TRANSLUCENT_STATUS, used on API 19–20.
                window.addFlags(67108864);
            }
        }
    }
}
