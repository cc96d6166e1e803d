/*
 * Passes a click to RecommendAppDialog.onNoClick through butterknife's DebouncingOnClickListener,
 * which calls doClick in place of onClick so that rapid repeated taps do not each reach the
 * dialog.
 */
package app.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ixvoro.colorcall.ringtone.editor.pkg0.update.RecommendAppDialog;
import com.ixvoro.colorcall.ringtone.editor.pkg0.update.RecommendAppDialog_ViewBinding;

public class RecommendNoListener extends DebouncingOnClickListener {
    public final RecommendAppDialog dialog;

    public RecommendNoListener(RecommendAppDialog_ViewBinding viewBinding, RecommendAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onNoClick();
    }
}
