package app.ui.listener;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission requests; the answer comes to the activity's onRequestPermissionsResult. */
public class PermissionUtil {
    public static float weight;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
