/*
 * Media scanner callback that hands the scanned file's URI to the activity's openVideo. A scan
 * result with a null URI is ignored, so openVideo never receives null.
 */
package app.audio.convert;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class ScanResultListener implements MediaScannerConnection.OnScanCompletedListener {
    public final mu_ShareActivity activity;

    public ScanResultListener(mu_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            mu_ShareActivity.openVideo(this.activity, uri);
        }
    }
}
