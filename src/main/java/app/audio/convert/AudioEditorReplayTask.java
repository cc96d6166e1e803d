/*
 * Runnable that, when run, passes its stored editor activity to the static
 * mu_AudioEditorActivity.replay. It holds no other state, so it can be posted to a handler.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Replay: plays the clip again from its start.
 */
public class AudioEditorReplayTask implements Runnable {
    public final mu_AudioEditorActivity activity;

    public AudioEditorReplayTask(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        mu_AudioEditorActivity.replay(activity);
    }
}
