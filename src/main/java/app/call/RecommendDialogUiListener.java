/*
 * Keeps a fixed system UI visibility on the RecommendDialog's window. Whenever visibility changes,
 * the listener discards the reported flags and writes one of two constant flag sets back to the
 * dialog's decor view. The set is chosen by whether the platform is API 19 or later.
 */
package app.call;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.garleren.ringtonecolorcall.RecommendDialog;

public class RecommendDialogUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final RecommendDialog dialog;

    public RecommendDialogUiListener(RecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int flags) {
        RecommendDialog.hintIndex++;
        RecommendDialog.offsetX+=1;
        RecommendDialog.hintIndex++;
        RecommendDialog.offsetY+=1;
        RecommendDialog.hintIndex++;
        RecommendDialog.offsetX+=1;
        RecommendDialog.hintIndex++;
        // The flags parameter is overwritten in both branches, so the value the system reported
        // never reaches setSystemUiVisibility.
        if (Build.VERSION.SDK_INT >= 19) {
            RecommendDialog.hintIndex++;
            RecommendDialog.offsetX+=1;
            RecommendDialog.hintIndex++;
            RecommendDialog.offsetY+=1;
            RecommendDialog.hintIndex++;
            RecommendDialog.offsetX+=1;
            flags = 5894;
        } else {
            RecommendDialog.hintIndex++;
            RecommendDialog.offsetX+=1;
            RecommendDialog.hintIndex++;
            RecommendDialog.offsetY+=1;
            RecommendDialog.hintIndex++;
            RecommendDialog.offsetX+=1;
            flags = 1799;
        }
        RecommendDialog.hintIndex++;
        // The code assumes the dialog and its window are non-null when the callback fires; if
        // either is null, a NullPointerException is thrown.
        Dialog d = this.dialog.getDialog();
        Window w = d.getWindow();
        View v = w.getDecorView();
        v.setSystemUiVisibility(flags);
        RecommendDialog.hintIndex++;
        RecommendDialog.offsetX+=1;
        RecommendDialog.hintIndex++;
        RecommendDialog.offsetY+=1;
        RecommendDialog.hintIndex++;
        RecommendDialog.offsetX+=1;
        RecommendDialog.hintIndex++;
    }
}
