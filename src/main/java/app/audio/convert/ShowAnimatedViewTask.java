/*
 * Runnable that makes the activity's hint view visible and plays the given translate animation on
 * it.
 */
package app.audio.convert;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Show the hint view with an animation
 */
public class ShowAnimatedViewTask implements Runnable {
    public final mu_AudioEditorActivity activity;
    public final TranslateAnimation animation;

    public ShowAnimatedViewTask(final mu_AudioEditorActivity activity, final TranslateAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Only a hint that is hidden or invisible is shown and animated, so running this while the
        // hint is visible neither restarts the animation nor moves the view.
        if (mu_AudioEditorActivity.getHintView(this.activity).getVisibility() != View.VISIBLE) {
            mu_AudioEditorActivity.getHintView(this.activity).setVisibility(View.VISIBLE);
            mu_AudioEditorActivity.getHintView(this.activity).startAnimation(animation);
        }
    }
}
