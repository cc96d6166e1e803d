package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ResetPlaybackRunnable implements Runnable {
    public final PlaybackCompletionListener owner;

    public ResetPlaybackRunnable(PlaybackCompletionListener owner) {
        this.owner = owner;
    }

    /**
     * Rewinds after playback ends: seek bar to zero, play icon to idle (selected), player to
     * position 0.
     */
    @Override
    public void run() {
        this.owner.activity.seekBar.setProgress(0);
        this.owner.activity.playButton.setSelected(true);
        mu_ShareActivity.seekTo(this.owner.activity, 0);
    }
}
