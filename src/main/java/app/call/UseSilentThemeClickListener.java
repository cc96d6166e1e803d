/*
 * Handles the silent button in the theme set panel. It applies the chosen theme without sound once
 * all permissions are granted and full-screen use is allowed. Missing permissions trigger a
 * request with code 100. Without full-screen access, the activity's permission dialog is shown
 * instead.
 */
package app.call;

import android.os.Bundle;
import android.view.View;

import app.device.support.PermissionHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

public class UseSilentThemeClickListener implements View.OnClickListener {
    public final ThemesBean theme;
    public final ThemeSelectionHandler parent;

    @Override
    public void onClick(View v) {
        // Theme and sound flag are stored before the checks, so they are set even when the
        // click stops at a permission request.
        ThemePagerActivity.setCurrentTheme(this.parent.activity, this.theme);
        this.parent.activity.applyWithSound = false;
        if (!PermissionHelper.hasAllPermissions(this.parent.activity, PermissionHelper.permissions)) {
            PermissionHelper.requestPermissions(this.parent.activity, PermissionHelper.permissions, 100);
        } else if (this.parent.activity.canUseFullScreen()) {
            // Passing false selects the silent apply, matching the applyWithSound flag set above.
            this.parent.activity.applyTheme(false, this.theme);
            Bundle bundle = new Bundle();
            bundle.putString("item_name", this.theme.getItem_name());
            // The use_theme event with the item name and content type no_video_voice is logged
            // only on the branch that calls applyTheme, never on the permission request or dialog
            // branches.
            bundle.putString("content_type", "no_video_voice");
            FirebaseAnalytics.getInstance(this.parent.activity).logEvent("use_theme", bundle);
        } else {
            this.parent.activity.showPermissionDialog();
        }

    }

    public UseSilentThemeClickListener(ThemeSelectionHandler parent, ThemesBean theme) {
        this.parent = parent;
        this.theme = theme;
    }
}
