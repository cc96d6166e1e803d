/*
 * Runnable form of the permission guide launch, so the start can be posted and run later.
 */
package app.call;

import android.app.Activity;
import android.content.Intent;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionGuideActivity;

/**
 * Opens PermissionGuideActivity on top of the given activity when run.
 */
public class PermissionGuideLauncher implements Runnable {
    /**
     * The same activity supplies the Intent's context and performs the launch.
     */
    public final Activity activity;

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, PermissionGuideActivity.class);
        this.activity.startActivity(intent);
    }

    public PermissionGuideLauncher(Activity activity) {
        this.activity = activity;
    }
}
