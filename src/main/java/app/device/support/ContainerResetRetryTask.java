package app.device.support;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.CallBackContainerActivity;

/**
 * Same step as ContainerResetTask: load the gift fragment into the container.
 */
public class ContainerResetRetryTask implements Runnable {
    public final CallBackContainerActivity activity;
    public ContainerResetRetryTask(CallBackContainerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        CallBackContainerActivity.loadGiftFragment(activity);
        CallBackContainerActivity.identity(null);
    }
}
