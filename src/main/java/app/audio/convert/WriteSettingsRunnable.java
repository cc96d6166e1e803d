package app.audio.convert;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class WriteSettingsRunnable implements Runnable {
    public final WriteSettingsClickListener owner;

    public WriteSettingsRunnable(WriteSettingsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The write-settings permission is granted at runtime from API 23; earlier versions set
        // the ringtone directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // the system settings permission is needed first; send the user to grant it
            if (!Settings.System.canWrite(this.owner.activity.getApplicationContext())) {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + this.owner.activity.getApplicationContext().getPackageName()));
                // NEW_TASK is needed because the start comes from the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.owner.activity.getApplicationContext().startActivity(intent);
                // The ringtone is not set; the user must tap again after granting.
                return;
            }
        }
        mu_ShareActivity.applyRingtone(this.owner.activity, mu_ShareActivity.getFilePath(this.owner.activity));
    }
}
