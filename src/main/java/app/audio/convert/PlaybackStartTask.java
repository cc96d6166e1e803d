package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Preview the audio
 */
public class PlaybackStartTask implements Runnable {
    public final PlayButtonListener holder;

    public PlaybackStartTask(final PlayButtonListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Runs on uiHandler, posted by PlayButtonListener after it has set activity.rewindToClipStart.
        mu_AudioEditorActivity.replay(this.holder.activity);
    }
}
