/*
 * Static holder for settings shared across the call screens. It holds resource id tables, the
 * application Context read by ShakeAnimations and the Handler that FloatBallTimerTask posts to,
 * plus helpers that persist choices through ConfigPrefs. The setters only assign static fields, so
 * setAppContext and setHandler must run before any code that reads appContext or handler.
 * applyUriPath keeps the last resolved theme path in applyingUriPath and also stores it under the
 * key applyingUriPath.
 */
package app.call.ui;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.download.ConfigPrefs;
import app.download.ThemeFiles;

import com.garleren.ringtonecolorcall.R;

public class CallSettings extends SettingsBase {
    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0);
        Log.d("UnusedCode", "m_kcc_Myxcdkxdc501=" + true);
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_M1=" + 1273.0F);
        Log.d("UnusedCode", "m_yxcdkxdc602=" + "m_yxcdkxdc602");
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Myxcd2=" + 1064.0);
        Log.d("UnusedCode", "m_kxdc70123=" + 883.0F);
    }

    public static final int[] drawables = {
            R.drawable.res_hs_nhts_hfqqgfhp_wjh,
            R.drawable.res_hs_nhts_hfqqgfhp_wjh2,
            R.drawable.res_hs_nhts_hfqqgfhp_wjh3,
            R.drawable.res_hs_nhts_hfqqgfhp_wjh4,
            R.drawable.res_hs_nhts_hfqqgfhp_wjh5
    };

    public static final int[] starKeys = {
            R.string.cn_hs_hfqqgfhp_ywnlljw_ijxh,
            R.string.cn_hs_hfqqgfhp_ywnlljw_ijxh2,
            R.string.cn_hs_hfqqgfhp_ywnlljw_ijxh3,
            R.string.cn_hs_hfqqgfhp_ywnlljw_ijxh4
    };

    /**
     * This must be set through setHandler before any FloatBallTimerTask runs, because that task posts
     * here without a null check.
     */
    public static Handler handler;

    public static boolean enabled;

    /**
     * 使用上下文
     */

    public static Context appContext;


    public static void setAppContext(Context applicationContext) {
        appContext = applicationContext;
    }

    public static String encodedText = "aHR0cDovL3MxLnBpY3Nqb2luLmNvbS9NYXRlcmlhbF9saWJyYXJ5L3B1YmxpYy9WMS9DYWxsRmxhc2hMaWdodC9nZXRHcm91cEZsYXNoVmlkZW8/c3RhdHVlPTI=";

    public static String applyingUriPath = "";

    public static float opsCounter = 0x271;

    /**
     * A null or empty uri does nothing. For action 1, 4 or 5 the uri is first resolved to a theme
     * file path. Any other action writes whatever applyingUriPath already holds, so action 2 after
     * action 1 stores the action 1 path again, and before any resolving it stores the initial
     * value.
     */
    public static void applyUriPath(Context context, String uri, int action) {
        opsCounter++;
        opsCounter++;
        if (!TextUtils.isEmpty(uri)) {
            if (action == 1 || action ==4
                    || action ==5) {
                applyingUriPath = ThemeFiles.getThemeFilePath(context, uri);
                opsCounter++;
                opsCounter ++;
            }
            ConfigPrefs.getInstance(context).putString("applyingUriPath",
                    applyingUriPath);
            opsCounter++;
            opsCounter++;
            opsCounter++;
            opsCounter++;
        }
    }

    /**
     * Stores the flag under use_video_voice. Nothing is kept in a static field, so readers must go
     * through ConfigPrefs.
     */
    public static void saveVideoVoice(Context context, boolean value) {
        opsCounter++;
        opsCounter++;
        opsCounter++;
        opsCounter++;
        ConfigPrefs.getInstance(context).putBoolean("use_video_voice", value);
        opsCounter++;
        opsCounter++;
    }

    public static void setHandler(Handler uiHandler) {
        opsCounter++;
        opsCounter++;
        handler = uiHandler;
        opsCounter++;
        opsCounter++;
    }
}
