/*
 * Starts the conversion service for the activity, then logs a save-start analytics event.
 * Analytics failures are printed and ignored, so they cannot affect the save already started.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

import com.flurry.android.FlurryAgent;

public class SaveStartRunnable implements Runnable {
    public final mu_ShareActivity activity;

    public SaveStartRunnable(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        mu_ShareActivity.startConvertService(this.activity);
        try {
            FlurryAgent.logEvent("save", java.util.Collections.singletonMap("save", "start"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
