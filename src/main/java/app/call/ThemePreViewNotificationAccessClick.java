/*
 * Dialog button listener for the preview screen. It calls the activity's onPer4Click before
 * cancelling the dialog, so that handler runs while the dialog is still up and before any cancel
 * listener fires.
 */
package app.call;

import android.app.Dialog;
import android.view.View;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;

/**
 * Runs the preview's handler, then cancels the dialog, firing any cancel listener.
 */
public class ThemePreViewNotificationAccessClick implements View.OnClickListener {
    public final ThemePreViewActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        activity.onPer4Click();
        dialog.cancel();
    }

    public ThemePreViewNotificationAccessClick(ThemePreViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
