/*
 * Binds a permission guide dialog's views. It requires the guide picture view to exist, then finds
 * the close view and the action view, stores each one and gives it a click listener built around
 * this binding. The listeners get the binding itself, which holds the dialog in target.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.device.support.PermissionGuideClick;
import app.device.support.PermissionGuideSecondClick;

import com.garleren.ringtonecolorcall.R;

public class PermissionGuideDialog_ViewBinding implements Unbinder {
    public PermissionGuideDialog target;
    public View closeView;
    public View actionView;

    @UiThread
    public PermissionGuideDialog_ViewBinding(PermissionGuideDialog target, View source) {
        this.target = target;
        // Only checks that the guide view is present; the view itself is not kept.
        Utils.findRequiredViewAsType(source, R.id.id_hs_lznij_unh, "field 'guide_pic'", TextView.class);
        // findRequiredView throws when source lacks the id, so a layout without the close view
        // stops the constructor here, before any listener is attached.
        View view = Utils.findRequiredView(source, R.id.id_hs_infqtl_hqtxj, "method 'onDialogClose'");
        this.closeView = view;
        view.setOnClickListener(new PermissionGuideClick(this));
        View view2 = Utils.findRequiredView(source, R.id.id_hs_lznij_gys, "method 'onBtnClick'");
        this.actionView = view2;
        view2.setOnClickListener(new PermissionGuideSecondClick(this));
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
