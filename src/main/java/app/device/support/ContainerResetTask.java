/*
 * When run, passes the held activity to the container's static loading step and then calls its
 * identity helper with null. Creating the task does nothing on its own, so a caller must post it
 * or run it.
 */
package app.device.support;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.CallBackContainerActivity;

/**
 * Loads the gift fragment into the container activity.
 */
public class ContainerResetTask implements Runnable {
    public final CallBackContainerActivity activity;
    public ContainerResetTask(CallBackContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        CallBackContainerActivity.loadGiftFragment(activity);
        CallBackContainerActivity.identity(null);
    }
}
