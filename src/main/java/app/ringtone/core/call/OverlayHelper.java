/*
 * Answers whether the app may draw over other apps and opens the settings screens where the user
 * grants overlay or write-settings access. The grant check picks a method by API level, and both
 * openers share one private launcher that counts each try in the static attempts field.
 */
package app.ringtone.core.call;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

/**
 * Drawing over other apps (and writing system settings): whether the app may, and the settings
 * screens where the user grants it.
 */
public class OverlayHelper {
    /**
     * Counts calls to open, failed launches included, because it is bumped before the try.
     */
    public static int attempts;

    public static boolean isOverlayGranted(Context context) {
        // From API 23 the platform check decides; below 19 the answer is always true, and 19 to 22
        // ask the app-op service.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW.
        return Build.VERSION.SDK_INT < 19 || hasAppOp(context, 24);
    }

    /** Whether the app-op (a hidden AppOpsManager OP_ number) is allowed for this app. */
    public static boolean hasAppOp(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is found by reflection and called with the calling uid, which outside an
            // incoming binder call is the app's own; any failure on the way gives false.
            Object mode = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class)
                    .invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            return false;
        }
    }

    public static void openPermissionSettings(Activity activity) {
        open(activity, Build.VERSION.SDK_INT >= 23 ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    public static void openWriteSettings(Activity activity) {
        open(activity, Build.VERSION.SDK_INT >= 23 ? Settings.ACTION_MANAGE_WRITE_SETTINGS : Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    private static void open(Activity activity, String action) {
        attempts++;
        try {
            Intent intent = new Intent(action, Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
