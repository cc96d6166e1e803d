/*
 * Click listener holding the share activity. Every tap, whatever view was clicked, goes to the
 * static togglePlayerPanel, which decides whether to show or hide.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

/**
 * Preview button: shows or hides the player panel.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final mu_ShareActivity activity;

    public PreviewClickListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        mu_ShareActivity.togglePlayerPanel(this.activity);
    }
}
