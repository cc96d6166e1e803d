package app.ui.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.AdLog;

import com.ixvoro.colorcall.ringtone.editor.pkg0.FlashLightApplication;

/**
 * Told when Remote Config's fetch-and-activate ends; the activated values are read where used.
 */
public class FirebaseConfigListener implements OnCompleteListener<Boolean> {
    public final FlashLightApplication application;

    public FirebaseConfigListener(FlashLightApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        AdLog.log("remote_config", "fetched: " + task.isSuccessful());
    }
}
