package app.ui.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.ads.AdLog;

import com.ixvoro.colorcall.ringtone.editor.pkg0.FlashLightApplication;

/**
 * Told when the instance id request ends; logs the push token when there is one.
 */
public class FirebaseTokenListener implements OnCompleteListener<InstanceIdResult> {
    public final FlashLightApplication application;

    public FirebaseTokenListener(FlashLightApplication application) {
        this.application = application;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            AdLog.log("token", task.getResult().getToken());
        }
    }
}
