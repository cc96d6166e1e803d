/*
 * Runs on the activity's timeout handler after ScanCompletedPoster receives a media scan result.
 * It reads the conversion type only when conversion parameters are present, avoiding a null
 * dereference.
 */
package app.audio.convert;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_ShareActivity;

public class PlayerStateCheck implements Runnable {
    public final ScanCompletedPoster owner;

    public PlayerStateCheck(ScanCompletedPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (mu_ShareActivity.getConvertParam(this.owner.activity) != null) {
            int state = mu_ShareActivity.getConvertParam(this.owner.activity).convertType;
        }
    }
}
