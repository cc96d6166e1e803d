package app.device.support;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.CallBackContainerActivity;

/**
 * Finishes the container activity, then clears the shared static callback.
 */
public class ContainerResetTask implements Runnable {
    public final CallBackContainerActivity activity;
    public ContainerResetTask(CallBackContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        CallBackContainerActivity.finishContainer(activity);
        CallBackContainerActivity.setCallback(null);
    }
}
