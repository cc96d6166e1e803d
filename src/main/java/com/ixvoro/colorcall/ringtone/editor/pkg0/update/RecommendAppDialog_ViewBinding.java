/*
 * Connects the dialog's OK and cancel labels to click listener objects built from this binding and
 * the dialog, and unbind detaches them again. Only one unbind succeeds, because a null target
 * marks a released binding.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.update;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.colorcall.ringtone.editor.R;

import app.dialog.listener.RecommendNoListener;
import app.dialog.listener.RecommendYesListener;

public class RecommendAppDialog_ViewBinding implements Unbinder {
    public RecommendAppDialog target;
    public View viewLabelOk;
    public View viewLabelCancel;

    @UiThread
    public RecommendAppDialog_ViewBinding(final RecommendAppDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing; the text names the handler for that error message.
        view = Utils.findRequiredView(source, R.id.label_ok, "method 'onDialogYesClose'");
        viewLabelOk = view;
        view.setOnClickListener(new RecommendYesListener(this, target));
        view = Utils.findRequiredView(source, R.id.label_cancel, "method 'onNoClick'");
        viewLabelCancel = view;
        view.setOnClickListener(new RecommendNoListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewLabelOk.setOnClickListener(null);
        viewLabelOk = null;
        viewLabelCancel.setOnClickListener(null);
        viewLabelCancel = null;
    }
}
