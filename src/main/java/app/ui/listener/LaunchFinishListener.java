package app.ui.listener;

import android.content.Intent;

import app.ads.InterstitialAdManager;

import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity;

/**
 * When the launch interstitial is gone (or none showed), opens Home with the launch's jump_action
 * and closes the splash.
 */
public class LaunchFinishListener implements InterstitialAdManager.InterstitialShowCallback {
    public final LaunchActivity activity;

    public LaunchFinishListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("jump_action", activity.getIntent().getStringExtra("jump_action"));
        activity.startActivity(intent);
        activity.finish();
    }
}
