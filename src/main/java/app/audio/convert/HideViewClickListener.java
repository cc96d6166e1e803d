/*
 * Click handler that sets the activity's hint view to GONE, so the hint takes no layout space
 * until it is shown again.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Hide the hint view
 */
public class HideViewClickListener implements View.OnClickListener {
    public final mu_AudioEditorActivity activity;

    public HideViewClickListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        mu_AudioEditorActivity.getHintView(this.activity).setVisibility(View.GONE);
    }
}
