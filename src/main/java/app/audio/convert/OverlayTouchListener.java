/*
 * Consumes every touch on the overlay view and reports each one as an overlay_touch native ad
 * event. Returning true marks each event as handled here.
 */
package app.audio.convert;

import android.view.MotionEvent;
import android.view.View;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class OverlayTouchListener implements View.OnTouchListener {
    public final mu_ShareActivity activity;

    public OverlayTouchListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.reportNativeAdInfo("overlay_touch");
        return true;
    }
}
