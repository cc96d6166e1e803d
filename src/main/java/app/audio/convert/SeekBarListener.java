/*
 * Moves playback to the seek bar position only while the user drags the thumb. Touch start and
 * stop set and clear the activity's userSeeking flag.
 */
package app.audio.convert;

import android.widget.SeekBar;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final mu_ShareActivity activity;

    public SeekBarListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int newPosition, boolean isManual) {
        // Programmatic progress changes, such as ResetPlaybackRunnable setting zero, arrive with
        // the flag false and do not seek.
        if (this.activity.userSeeking) {
            mu_ShareActivity.seekTo(this.activity, newPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.userSeeking = false;
    }
}
