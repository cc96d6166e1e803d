/*
 * Reacts to the clip view's range changes, whose start and end are fractions of the track from 0
 * to 1. It marks the edit unsaved, stores both bounds as whole percentages and shows them as mm:ss
 * labels. It moves the labels to follow the handles without overlapping, then posts a seek to the
 * new start.
 */
package app.audio.convert;

import app.call.ui.DisplayUtils;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;
import com.ixvoro.colorcall.ringtone.editor.audio.mu_ClipView;

/**
 * Waveform clip listener
 */
public class ClipRangeListener implements mu_ClipView.ClipListener {
    public final mu_AudioEditorActivity activity;

    public ClipRangeListener(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(float start, float end) {
        mu_AudioEditorActivity.setSaved(activity, false);//Turn down the "isSaved" flags

        // The casts truncate, so 0.256 becomes 25.
        activity.startPercent = (int) (start * 100);//update the startPercent
        activity.endPercent = (int) (end * 100);

        // Treats duration as milliseconds; a duration of 200000 with start 0.4 gives 80 s, shown
        // as "01:20".
        mu_AudioEditorActivity.getStartTimeView(activity).setText(String.format("%02d:%02d",
                (int) (activity.duration * start / 1000 / 60),
                (int) (activity.duration * start / 1000) % 60));

        mu_AudioEditorActivity.getEndTimeView(activity).setText(String.format("%02d:%02d",
                (int) (activity.duration * end / 1000 / 60),
                (int) (activity.duration * end / 1000) % 60));

        int clipViewWidth = mu_AudioEditorActivity.getClipView(activity).getWidth();
        // The widths are 0 before layout, and positioning is skipped until all three views have
        // been measured.
        if (clipViewWidth > 0 &&
                mu_AudioEditorActivity.getStartTimeView(activity).getWidth() > 0 &&
                mu_AudioEditorActivity.getEndTimeView(activity).getWidth() > 0) {
            float startX = clipViewWidth * start;
            // A start label that would reach the end label is pushed left of it, leaving a 2 dp
            // gap.
            if (startX + mu_AudioEditorActivity.getStartTimeView(activity).getWidth() >= mu_AudioEditorActivity.getEndTimeView(activity).getX()) {
                startX = mu_AudioEditorActivity.getEndTimeView(activity).getX() - mu_AudioEditorActivity.getStartTimeView(activity).getWidth() - DisplayUtils.dpToPx(activity, 2.0F);
            }
            mu_AudioEditorActivity.getStartTimeView(activity).setX(startX);

            // Right-aligns the end label to its handle; it reads the start label's new X, so it
            // keeps 2 dp to the right of where the start label now sits.
            float endX = clipViewWidth * end - mu_AudioEditorActivity.getEndTimeView(activity).getWidth();
            if (mu_AudioEditorActivity.getStartTimeView(activity).getX() + mu_AudioEditorActivity.getStartTimeView(activity).getWidth() >= endX) {
                endX = mu_AudioEditorActivity.getStartTimeView(activity).getX() + mu_AudioEditorActivity.getStartTimeView(activity).getWidth() + DisplayUtils.dpToPx(activity, 2.0F);
            }
            mu_AudioEditorActivity.getEndTimeView(activity).setX(endX);
        }

        // move the song slider
        activity.uiHandler.post(new ProgressUpdateTask(this, start));
    }
}
