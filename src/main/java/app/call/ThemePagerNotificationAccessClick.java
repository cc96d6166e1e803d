/*
 * Dialog button handler that runs the pager activity's onPer4Click action, then cancels the dialog
 * the button belongs to.
 */
package app.call;

import android.app.Dialog;
import android.view.View;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerNotificationAccessClick implements View.OnClickListener {
    public final ThemePagerActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        this.activity.onPer4Click();
        // Cancel runs after the action, so the dialog stays open if onPer4Click throws.
        this.dialog.cancel();
    }

    public ThemePagerNotificationAccessClick(ThemePagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
