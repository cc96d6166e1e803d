package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Playback crossed the end of the clip: pauses it and rewinds to the clip's start.
 */
public class AudioEditorResetTask implements Runnable {
    public final mu_AudioEditorActivity activity;

    public AudioEditorResetTask(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        mu_AudioEditorActivity.pause(activity);
        mu_AudioEditorActivity.seekToPercent(activity, activity.startPercent);
    }
}
