/*
 * Sends a market details intent built from the static UpdateChecker.packageName; a failed start,
 * such as no app handling market links, is printed and swallowed, and the update dialog closes
 * either way.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.update.UpdateChecker;

import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.UpdateAppDialog;

/**
 * The update dialog's OK: opens the store page of UpdateChecker.packageName and closes the dialog.
 */
public class MarketUpdateListener implements UpdateAppDialog.OnUpdateClickListener {
    public final HomeActivity activity;

    public MarketUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onUpdateOkClick() {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + UpdateChecker.packageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guarded because updateDialog may not be set on HomeActivity.
        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
        }
    }
}
