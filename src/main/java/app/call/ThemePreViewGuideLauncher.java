/*
 * Runnable that opens PermissionGuideActivity with an explicit intent, launched from the theme
 * preview activity that serves as both the context and the caller.
 */
package app.call;

import android.content.Intent;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.PermissionGuideActivity;

public class ThemePreViewGuideLauncher implements Runnable {
    public final ThemePreViewActivity activity;

    public ThemePreViewGuideLauncher(ThemePreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        activity.startActivity(intent);
    }
}
