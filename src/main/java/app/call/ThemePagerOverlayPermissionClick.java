/*
 * Dialog button handler that runs the pager activity's onPer5Click action, then cancels the dialog
 * the button came from.
 */
package app.call;

import android.app.Dialog;
import android.view.View;

import com.garleren.ringtonecolorcall.ThemePagerActivity;

public class ThemePagerOverlayPermissionClick implements View.OnClickListener {
    public final ThemePagerActivity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        this.activity.onPer5Click();
        // Runs only after onPer5Click returns; an exception there leaves the dialog showing.
        this.dialog.cancel();
    }

    public ThemePagerOverlayPermissionClick(ThemePagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
