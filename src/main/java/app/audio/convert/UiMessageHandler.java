/*
 * Handler that calls saveAudio on the activity for messages whose what is 259; every message, that
 * one included, is then passed on to the base Handler.
 */
package app.audio.convert;

import android.os.Handler;
import android.os.Message;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

public class UiMessageHandler extends Handler {
    public final mu_AudioEditorActivity activity;

    public UiMessageHandler(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 259) {
            mu_AudioEditorActivity.saveAudio(activity);
        }
        super.handleMessage(msg);
    }
}
