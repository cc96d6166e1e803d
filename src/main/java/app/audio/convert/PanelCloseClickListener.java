/*
 * Closes the sliding player panel. It marks the play and play-pause buttons selected, the paused
 * look on this screen, requests a pause, and hides the panel while keeping its layout space.
 */
package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class PanelCloseClickListener implements View.OnClickListener {
    public final mu_ShareActivity activity;

    public PanelCloseClickListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playButton.setSelected(true);
        this.activity.playPauseButton.setSelected(true);
        mu_ShareActivity.requestPause(this.activity);
        this.activity.slidingPanel.setVisibility(View.INVISIBLE);
    }
}
