/*
 * Toggles playback from the play button's selected state, pausing through requestPause or starting
 * playback and progress updates.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class TogglePlayRunnable implements Runnable {
    public final ToggleClickListener owner;

    public TogglePlayRunnable(ToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Selected means paused (see pausePlayback): while playing a tap pauses, otherwise it
        // starts.
        if (!this.owner.activity.playButton.isSelected()) {
            this.owner.activity.playButton.setSelected(false);
            mu_ShareActivity.requestPause(this.owner.activity);
        } else {
            this.owner.activity.playButton.setSelected(true);
            mu_ShareActivity.startPlayback(this.owner.activity);
            // A new inner ProgressUpdater is created from the activity on each start and posted
            // 100 ms after playback begins.
            this.owner.activity.timeoutHandler.postDelayed(this.owner.activity.new ProgressUpdater(), 100L);
        }
    }
}
