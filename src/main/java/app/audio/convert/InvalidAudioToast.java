package app.audio.convert;

import android.widget.Toast;

import app.dialog.ToastCompat;

import com.ixvoro.colorcall.ringtone.editor.audio.mu_AudioEditorActivity;

/**
 * Show the toast message to notice the file select is invalid.
 */
public class InvalidAudioToast implements Runnable {
    public final mu_AudioEditorActivity activity;

    public InvalidAudioToast(final mu_AudioEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The message text is fixed. The activity serves as the context for ToastCompat.
        ToastCompat.show(activity, "Select audio is inValid!!! please reselect!", Toast.LENGTH_LONG);
    }
}
