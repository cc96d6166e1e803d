package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class TogglePlayRunnable implements Runnable {
    public final ToggleClickListener owner;

    public TogglePlayRunnable(ToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The playIcon selection is the play state: when selected, a tap stops playback, otherwise
        // it starts.
        if (this.owner.activity.playIcon.isSelected()) {
            this.owner.activity.playIcon.setSelected(false);
            mu_ShareActivity.stopPlayer(this.owner.activity);
        } else {
            this.owner.activity.playIcon.setSelected(true);
            mu_ShareActivity.startPlayer(this.owner.activity);
            // Progress updates begin 100 ms after starting; stopping schedules none.
            this.owner.activity.timeoutHandler.postDelayed(this.owner.activity.new UpdateProgressTask(), 100L);
        }
    }
}
