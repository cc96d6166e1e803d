package app.ui.listener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.LaunchActivity;

/**
 * The splash's delayed step: moves on to the next screen.
 */
public class LaunchDelayTask implements Runnable {
    public final LaunchActivity activity;

    public LaunchDelayTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LaunchActivity.proceed(activity);
    }
}
