/*
 * Reveals the hidden player panel with the given slide animation, starts playback, and schedules a
 * fresh ProgressUpdater after 100 ms.
 */
package app.audio.convert;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ShowControlsRunnable implements Runnable {
    public final mu_ShareActivity activity;
    public final TranslateAnimation animation;

    public ShowControlsRunnable(mu_ShareActivity activity, TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Because of the visibility check, a run while the panel is already visible does nothing,
        // so it neither restarts playback nor posts another progress updater.
        if (this.activity.slidingPanel.getVisibility() == View.INVISIBLE) {
            this.activity.slidingPanel.setVisibility(View.VISIBLE);
            this.activity.slidingPanel.startAnimation(this.animation);
            mu_ShareActivity.startPlayback(this.activity);
            this.activity.timeoutHandler.postDelayed(this.activity.new ProgressUpdater(), 100L);
        }
    }
}
