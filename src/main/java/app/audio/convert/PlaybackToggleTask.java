package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Toggles preview playback
 */
public class PlaybackToggleTask implements Runnable {
    public final PlaybackToggleClickListener owner;

    public PlaybackToggleTask(final PlaybackToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Pauses when playing, otherwise clears activity.rewindToClipStart and starts. Exceptions from the
        // player are swallowed.
        if (mu_AudioEditorActivity.getMediaPlayer(this.owner.activity) != null) {
            try {
                if (mu_AudioEditorActivity.getMediaPlayer(this.owner.activity).isPlaying()) {
                    mu_AudioEditorActivity.pause(owner.activity);//Pause
                } else {
                    // With rewindToClipStart false, PlaybackStopTask rewinds to 0 instead of the clip start.
                    owner.activity.rewindToClipStart = false;
                    mu_AudioEditorActivity.play(owner.activity);//play
                }
            } catch (Exception ex_play) {
                ex_play.printStackTrace();
            }
        }
    }
}
