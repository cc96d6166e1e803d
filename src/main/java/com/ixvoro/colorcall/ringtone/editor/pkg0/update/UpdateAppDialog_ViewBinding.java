/*
 * Attaches UpdateYesListener and UpdateNoListener, each given this binding and the dialog, to the
 * OK and cancel labels; unbind removes them and drops all references.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.update;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixvoro.colorcall.ringtone.editor.R;

import app.dialog.listener.UpdateNoListener;
import app.dialog.listener.UpdateYesListener;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    public UpdateAppDialog target;
    public View viewLabelOk;
    public View viewLabelCancel;

    @UiThread
    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the string names the bound method in that
        // error.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.label_ok, "method 'onDialogYesClose'");
        viewLabelOk = view;
        view.setOnClickListener(new UpdateYesListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.label_cancel, "method 'onNoClick'");
        viewLabelCancel = view;
        view.setOnClickListener(new UpdateNoListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target serves as the bound flag, so unbinding twice throws instead of reaching the views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewLabelOk.setOnClickListener(null);
        viewLabelOk = null;
        viewLabelCancel.setOnClickListener(null);
        viewLabelCancel = null;
    }
}
