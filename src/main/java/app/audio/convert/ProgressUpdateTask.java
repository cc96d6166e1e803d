/*
 * Runnable posted by ClipRangeListener that seeks the activity's player to the new clip start,
 * turning the fraction into a truncated percent, so 0.375 becomes 37.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

public class ProgressUpdateTask implements Runnable {
    public final ClipRangeListener outer;
    public final float progress;

    public ProgressUpdateTask(final ClipRangeListener outer, final float progress) {
        this.outer = outer;
        this.progress = progress;
    }

    @Override
    public void run() {
        mu_AudioEditorActivity.seekToPercent(outer.activity, (int) (this.progress * 100));
    }
}
