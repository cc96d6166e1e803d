/*
 * Consumes every touch on the banner overlay. Each touch event logs an overlay_touch banner event
 * through the fragment and returns true, so the event stops here.
 */
package app.device.support;

import android.view.MotionEvent;
import android.view.View;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.SelectFragment;

public class OverlayTouchListener implements View.OnTouchListener {
    public final SelectFragment fragment;

    public OverlayTouchListener(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down, move and up events each log, so one gesture logs several times.
        this.fragment.logBannerEvent("overlay_touch");
        return true;
    }
}
