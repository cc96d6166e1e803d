/*
 * Runs on the UI thread for CallStatePoller. It finishes the poller's activity, ignoring any
 * exception, then clears the call-active flag so the poller's loop stops after its next sleep.
 */
package app.download;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

public class FinishActivityTask implements Runnable {
    public final CallStatePoller poller;
    public FinishActivityTask(CallStatePoller poller) {
        this.poller = poller;
    }
    
    @Override
    public void run() {
        try {
            poller.activity.finish();
        } catch (Exception e) {
            // ignored
        }
        OverLayActivity.setCallActive(poller.activity, false);
    }
}
