package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

public class PlaybackStopTask implements Runnable {
    public final CompletionListener holder;

    public PlaybackStopTask(final CompletionListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // If rewindToClipStart was set by PlayButtonListener, playback rewinds to the clip start. If
        // PlaybackToggleTask cleared it, playback rewinds to 0.
        if (this.holder.activity.rewindToClipStart) {
            mu_AudioEditorActivity.seekToPercent(this.holder.activity, this.holder.activity.startPercent);
        } else {
            mu_AudioEditorActivity.seekToPercent(this.holder.activity, 0);
        }

        if (mu_AudioEditorActivity.getPlayButton(this.holder.activity) != null) {
            mu_AudioEditorActivity.getPlayButton(this.holder.activity).setSelected(false);
        }

        this.holder.activity.updatePlayButton(false);
    }
}
