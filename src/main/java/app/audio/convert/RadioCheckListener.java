/*
 * Handles a radio button's checked change. Checking it sets isMp3 to false and unchecking sets it
 * to true; each case posts a task that swaps the two buttons' text colours.
 */
package app.audio.convert;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Radio selection listener
 */
public class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final mu_AudioEditorActivity activity;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioCheckListener(final mu_AudioEditorActivity activity, final RadioButton firstButton, final RadioButton secondButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // The saved flag is cleared only when a saved result exists and the stored convert
            // parameters came from AAC input; with no parameters the flag stays as it is.
            if (mu_AudioEditorActivity.isSaved(activity) && (mu_AudioEditorActivity.getConvertParam(activity) != null && mu_AudioEditorActivity.getConvertParam(activity).aacInput)) {//turn the flag "isSaved" to false
                mu_AudioEditorActivity.setSaved(activity, false);
            }

            activity.isMp3 = false;
            activity.uiHandler.post(new RadioHighlightTask(this));
            return;
        }

        activity.isMp3 = true;
        // Mirror case for MP3: the flag is cleared only when the stored parameters came from
        // non-AAC input.
        if (mu_AudioEditorActivity.isSaved(activity) && (mu_AudioEditorActivity.getConvertParam(activity) != null && !mu_AudioEditorActivity.getConvertParam(activity).aacInput)) {
            mu_AudioEditorActivity.setSaved(activity, false);
        }

        activity.uiHandler.post(new RadioUnhighlightTask(this));

    }
}
