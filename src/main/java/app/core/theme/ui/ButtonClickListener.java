package app.core.theme.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.call.ui.CallSettings;
import app.device.support.PermissionHelper;
import app.download.DownloadManager;
import app.download.ThemeVideoChecker;
import app.ringtone.core.call.OverlayHelper;

import com.garleren.ringtonecolorcall.pkg0.ThemePreviewActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemesBean;

/**
 * The preview's action button: downloads the theme's video with progress, or, once it is on disk,
 * applies it as the call screen (with sound when the theme has any) after the permission checks.
 * DownloadManager's handler reports the download back through handleMessage.
 */
public class ButtonClickListener implements View.OnClickListener, DownloadManager.Listener, Handler.Callback {
    public final ThemePreviewActivity activity;

    public ButtonClickListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ThemeVideoChecker model = (ThemeVideoChecker) activity.presenter.model;
        ThemesBean theme = model.getTheme();
        if (!model.hasLocalVideo()) {
            activity.setButtonText("Loading...");
            DownloadManager.getInstance().startDownload(theme.getVideo_url(), this);
        } else if (!PermissionHelper.hasAllPermissions(activity, PermissionHelper.permissions)) {
            PermissionHelper.requestPermissions(activity, PermissionHelper.permissions, 100);
        } else if (!OverlayHelper.isOverlayGranted(activity)) {
            OverlayHelper.openPermissionSettings(activity);
        } else {
            boolean sound = theme.getIs_voice() != 0;
            CallSettings.enabled = sound;
            CallSettings.saveVideoVoice(activity, sound);
            CallSettings.applyUriPath(activity, theme.getVideo_url(), theme.getType());
            activity.setButtonText(model.matchesLocalVideo() ? "Applying" : "Apply");
        }
    }

    /** what: 0 failed, 1 progress (arg1 percent), 2 done (obj is the url). */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.progressBar.setProgress(msg.arg1);
        } else if (msg.what == 2) {
            ThemeVideoChecker model = (ThemeVideoChecker) activity.presenter.model;
            activity.setVideoVisible(true);
            activity.setVideoUri(Uri.parse(app.download.ThemeFiles.getThemeFilePath(activity, model.getTheme().getVideo_url())));
            activity.setButtonText("Apply");
        } else {
            activity.setButtonText("Download");
            Toast.makeText(activity, "download Failed", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
