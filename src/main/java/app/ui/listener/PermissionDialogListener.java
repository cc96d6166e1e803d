package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;

/**
 * A tap on the notification-access guide closes it and opens the system's notification-access
 * settings.
 */
public class PermissionDialogListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public PermissionDialogListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.onPer4Click();
    }
}
