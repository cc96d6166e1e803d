package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.pkg0.SettingFragment;

public class OverlayTouchListener implements View.OnTouchListener {
    public final SettingFragment fragment;

    public OverlayTouchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs the touch and returns true so the overlay consumes it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.trackNativeAdInfo("overlay_touch");
        return true;
    }
}
