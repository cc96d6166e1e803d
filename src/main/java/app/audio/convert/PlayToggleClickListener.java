package app.audio.convert;

import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class PlayToggleClickListener implements View.OnClickListener {
    public final mu_ShareActivity activity;

    public PlayToggleClickListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With conversion info and no save running, the choice is left to SaveOrWaitRunnable.
        // Otherwise saving starts only if canStartSaving allows.
        if (mu_ShareActivity.getConvertParam(activity) != null && !mu_ShareActivity.isSaving(activity)) {
            activity.timeoutHandler.post(new SaveOrWaitRunnable(this));
        } else {
            if (mu_ShareActivity.canStartSaving(activity)) {
                mu_ShareActivity.startSaving(activity);
            }
        }
    }
}
