/*
 * Wraps the activity's releaseResources call in a Runnable so it can be posted to a handler and
 * run later.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ReleaseResourcesRunnable implements Runnable {
    public final mu_ShareActivity activity;

    public ReleaseResourcesRunnable(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.releaseResources();
    }
}
