/*
 * Blinks the flashlight while the overlay activity's overlay flag is on, toggling the torch on
 * each pass. The shared torch controller is released when the loop ends or throws. The activity
 * finishing or being destroyed turns the flag off, which stops the blinking.
 */
package app.download;

import android.os.Build;
import android.os.SystemClock;

import app.device.support.TorchController;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.OverLayActivity;

public class TorchBlinkTask implements Runnable {
    public final OverLayActivity activity;
    public TorchBlinkTask(OverLayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        boolean state = false;
        try {
            // The extra state test lets the loop run one more pass after the flag drops, so a lit
            // torch is turned off. For example, with the flag off and state true, the pass sets
            // state to false and calls setTorch(false), and then the loop exits.
            while (OverLayActivity.isOverlayEnabled(activity) || state) {
                if (!state) {
                    state = true;
                } else {
                    state = false;
                }
                // The thread sleeps only when the switch succeeds: 10 ms while lit and 200 ms
                // while dark.
                if (TorchController.getInstance(activity).setTorch(state)) {
                    if (state) {
                        SystemClock.sleep(10L);
                    } else {
                        SystemClock.sleep(200L);
                    }
                }
                if (activity.isFinishing()) {
                    OverLayActivity.setOverlayEnabled(activity, false);
                }
                if (Build.VERSION.SDK_INT >= 17) {
                    if (activity.isDestroyed()) {
                        OverLayActivity.setOverlayEnabled(activity, false);
                    }
                }
            }
            TorchController.getInstance(activity).release();
        } catch (Exception e) {
            try {
                TorchController.getInstance(activity).release();
            } catch (Exception ignored) {
                // ignored
            }
            e.printStackTrace();
        }
    }
}
