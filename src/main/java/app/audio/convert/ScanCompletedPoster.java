/*
 * Media scanner callback that ignores the scanned path and URI and posts a PlayerStateCheck to the
 * activity's timeout handler, so the follow-up runs on that handler's thread.
 */
package app.audio.convert;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ScanCompletedPoster implements MediaScannerConnection.OnScanCompletedListener {
    public final mu_ShareActivity activity;

    public ScanCompletedPoster(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.activity.timeoutHandler.post(new PlayerStateCheck(this));
    }
}
