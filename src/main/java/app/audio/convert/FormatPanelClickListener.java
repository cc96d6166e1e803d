/*
 * Click listener that holds the editor activity and, on any tap, calls its static showFormatPanel.
 * The clicked view is ignored, so one instance can serve several buttons.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Save step: opens the output format panel.
 */
public class FormatPanelClickListener implements View.OnClickListener {
    public final mu_AudioEditorActivity activity;

    public FormatPanelClickListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        mu_AudioEditorActivity.showFormatPanel(activity);
    }
}
