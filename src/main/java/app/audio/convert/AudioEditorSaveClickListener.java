package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Save button of the format panel: hides the panel and asks uiHandler to save (message 259).
 */
public class AudioEditorSaveClickListener implements View.OnClickListener {
    public final mu_AudioEditorActivity activity;

    public AudioEditorSaveClickListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        mu_AudioEditorActivity.getHintView(activity).setVisibility(View.GONE);
        activity.uiHandler.sendEmptyMessage(259);
    }
}
