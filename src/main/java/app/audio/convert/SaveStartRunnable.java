package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

import util.stats.StatsLogger;

public class SaveStartRunnable implements Runnable {
    public final mu_ShareActivity activity;

    public SaveStartRunnable(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        mu_ShareActivity.startConvert(this.activity);
        // Conversion starts first; a logging failure is only printed and never stops it.
        try {
            StatsLogger.logEvent(this.activity, "save", "save", "start");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
