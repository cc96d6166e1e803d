/*
 * Runnable that opens the permission guide screen from the permissions activity. It starts the
 * screen with a plain explicit intent and adds no extras or flags.
 */
package app.download;

import android.content.Intent;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionGuideActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionsOpenActivity;

public class StartGuideTask implements Runnable {
    public final PermissionsOpenActivity activity;
    public StartGuideTask(PermissionsOpenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        activity.startActivity(intent);
    }
}
