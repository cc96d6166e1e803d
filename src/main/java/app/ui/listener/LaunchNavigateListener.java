package app.ui.listener;

import android.content.Intent;

import app.ads.NativeAdManager;

import com.ixvoro.colorcall.ringtone.editor.pkg0.HomeActivity;
import com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity;

/**
 * With no native launch ad to show, opens Home with the launch's jump_action and closes the
 * splash; after a shown ad LaunchActivity.onActivityResult does it.
 */
public class LaunchNavigateListener implements NativeAdManager.NativeShowCallback {
    public final LaunchActivity activity;

    public LaunchNavigateListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("jump_action", activity.getIntent().getStringExtra("jump_action"));
        activity.startActivity(intent);
        activity.finish();
    }
}
