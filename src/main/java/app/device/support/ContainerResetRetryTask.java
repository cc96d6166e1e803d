package app.device.support;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.CallBackContainerActivity;

/**
 * Same steps as ContainerResetTask: finish the container, then clear the static callback.
 */
public class ContainerResetRetryTask implements Runnable {
    public final CallBackContainerActivity activity;
    public ContainerResetRetryTask(CallBackContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        CallBackContainerActivity.finishContainer(activity);
        CallBackContainerActivity.setCallback(null);
    }
}
