/*
 * Apply listener the pager activity uses when a theme is chosen. A silent theme is applied
 * directly once permissions and full-screen access are in place. A theme with sound instead opens
 * the theme set panel and wires its two buttons to the voice and silent click listeners, which
 * complete the choice.
 */
package app.call;

import android.view.View;

import app.device.support.PermissionHelper;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

public class ThemeSelectionHandler implements ThemePagerActivity.ThemeApplyListener {
    public final ThemePagerActivity activity;

    public void selectTheme(ThemesBean theme) {
        // When is_voice is 0, no sound choice is offered and the silent path runs at once.
        if (theme.getIs_voice() == 0) {
            ThemePagerActivity.setCurrentTheme(this.activity, theme);
            this.activity.applyWithSound = false;
            // Request code 100 is shared with the voice and silent listeners; the current theme
            // and sound flag are stored beforehand, so they stay set even if the flow stops at
            // this request.
            if (!PermissionHelper.hasAllPermissions(this.activity, PermissionHelper.permissions)) {
                PermissionHelper.requestPermissions(this.activity, PermissionHelper.permissions, 100);
            } else if (this.activity.canUseFullScreen()) {
                this.activity.applyTheme(false, theme);
            } else {
                this.activity.showPermissionDialog();
            }
        } else {
            this.activity.theme_set_layout.setVisibility(View.VISIBLE);
            View voiceButton = this.activity.theme_set_layout.findViewById(R.id.id_hs_xjy_pjju_umtsj);
            // The listeners are replaced on each selection, so both buttons act on the most
            // recently chosen theme.
            voiceButton.setOnClickListener(new UseVoiceThemeClickListener(this, theme));
            View silentButton = this.activity.theme_set_layout.findViewById(R.id.id_hs_xjy_pjju_ymjrj);
            silentButton.setOnClickListener(new UseSilentThemeClickListener(this, theme));
        }

    }

    public ThemeSelectionHandler(ThemePagerActivity activity) {
        this.activity = activity;
    }
}
