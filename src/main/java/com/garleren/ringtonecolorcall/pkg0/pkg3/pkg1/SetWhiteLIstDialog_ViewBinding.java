/*
 * Attaches the close, cancel and confirm buttons of SetWhiteLIstDialog's layout to listener
 * objects that receive both this binding and the dialog, and detaches them on unbind. A second
 * unbind throws because target is already cleared.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.download.DismissClickListener;
import app.download.CancelClickListener;
import app.download.ShowSuccessClickListener;

import com.garleren.ringtonecolorcall.R;

public class SetWhiteLIstDialog_ViewBinding implements Unbinder {
    public SetWhiteLIstDialog target;

    public View closeView;

    public View cancelView;

    public View sureView;

    @UiThread
    public SetWhiteLIstDialog_ViewBinding(SetWhiteLIstDialog target, View source) {
        this.target = target;

        View view;
        // Each button is required, so a missing id throws while binding.
        view = Utils.findRequiredView(source, R.id.id_hs_infqtl_hqtxj, "method 'onDialogClose'");
        closeView = view;
        view.setOnClickListener(new DismissClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_infqtl_hfshjq, "method 'onDialogCancel'");
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.id_hs_infqtl_xzwj, "method 'onDialogSure'");
        sureView = view;
        view.setOnClickListener(new ShowSuccessClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops their references to this binding and the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
