package app.call;

import android.content.Intent;

import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionGuideActivity;

/**
 * Opens PermissionGuideActivity on top of the pager activity when run.
 */
public class PermissionGuideLauncher implements Runnable {
    public final ThemePagerActivity activity;

    @Override
    public void run() {
        Intent intent = new Intent((this.activity), PermissionGuideActivity.class);
        this.activity.startActivity(intent);
    }

    public PermissionGuideLauncher(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
