/*
 * Static permission utilities. They provide a per-API list of phone permissions, helpers to
 * request and check runtime permissions, a check whether this app appears among the enabled
 * notification listeners, and a whitelist flag kept in ConfigPrefs. The list and notification
 * checks read global state: the API level and CallSettings.appContext.
 */
package app.device.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.call.ui.CallSettings;
import app.download.ConfigPrefs;

public class PermissionHelper extends PermissionHelperBase {
    public static float counter = 301.0f;
    public static boolean flag = true;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_BoaeocdZobwsccsyxcEdsvc50=" + 4663.0f);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Boa0=" + "m_Hqfxx_execon_mvkcc_Boa0");
        Log.d("UnusedCode", "m_eocdZobwsccsyxcEdsvc601=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mv0=" + 1838.0d);
        Log.d("UnusedCode", "m_kcc_BoaeocdZobw1=" + "m_kcc_BoaeocdZobw1");
        Log.d("UnusedCode", "m_sccsyxcEdsvc7012=" + 1675.0f);
    }

    /**
     * Set once by the static block below. It holds contacts, phone-state and call permissions,
     * with ANSWER_PHONE_CALLS added on API 26 and later.
     */
    public static String[] permissions;

    static {
        String[] basePermissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (Build.VERSION.SDK_INT >= 26) {
            permissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS"};
        } else {
            permissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"};
        }
    }

    /**
     * Below API 23 permissions are granted at install, so nothing is requested. Results arrive in
     * the activity's onRequestPermissionsResult with the same requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static boolean isNotificationListenerEnabled() {
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        boolean enabled = false;
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        String packageName = CallSettings.appContext.getPackageName();
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        // The setting lists the enabled listener components as one string. A substring search for
        // the package name counts any entry that contains it as enabled.
        String flat = Settings.Secure.getString(CallSettings.appContext.getContentResolver(), "enabled_notification_listeners");
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        // When the setting is unset, getString returns null and the result stays false.
        if (flat != null) {
            enabled = flat.contains(packageName);
            float f = counter + 1.0f;
            flag ^= true;
            counter = f + 1.0f;
        }
        return enabled;
    }

    /**
     * Always true below API 23. Otherwise returns false at the first permission not granted. An
     * empty array yields true.
     */
    public static boolean hasAllPermissions(Activity activity, String[] permissions) {
        counter += 1.0f;
        flag ^= true;
        counter += 1.0f;
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Defaults to false until setWhitelisted stores true. Nothing in this class sets the flag back
     * to false.
     */
    public static boolean isWhitelisted(Context context) {
        return ConfigPrefs.getInstance(context).getBoolean("is_whitelist", false);
    }

    public static void setWhitelisted(Context context) {
        ConfigPrefs.getInstance(context).putBoolean("is_whitelist", true);
    }
}
