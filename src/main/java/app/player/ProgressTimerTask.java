/*
 * Runs on the Timer's thread and sets the adapter's progress bar to the playback position as a
 * percentage of the duration.
 */
package app.player;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

    public final PreparedListener owner;

    public ProgressTimerTask(PreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skips the tick while the adapter has no progress bar or player.
        if (owner.adapter.progressBar == null || owner.adapter.mediaPlayer == null) {
            return;
        }

        // Skips the update while the duration is zero or unknown. Otherwise, for example, 30000 ms
        // of 120000 ms gives 25.
        if (owner.adapter.mediaPlayer.getDuration() > 0) {
            owner.adapter.progressBar.setProgress((int) ((float) owner.adapter.mediaPlayer.getCurrentPosition()
                    / owner.adapter.mediaPlayer.getDuration() * 100));
        }
    }
}
