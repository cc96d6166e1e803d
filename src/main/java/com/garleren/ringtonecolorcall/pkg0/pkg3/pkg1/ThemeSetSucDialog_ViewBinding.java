/*
 * Binds the close and share buttons of ThemeSetSucDialog's layout to listener objects that receive
 * only this binding. The dialog argument is never stored.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.download.ThemeSetSucClickListener;
import app.download.ThemeSetSucShareClickListener;

import com.garleren.ringtonecolorcall.R;

public class ThemeSetSucDialog_ViewBinding implements Unbinder {

    public View closeView;

    public View shareView;

    @UiThread
    public ThemeSetSucDialog_ViewBinding(ThemeSetSucDialog dialog, View source) {
        View view;
        // Both views are required, so a missing id throws while binding.
        view = Utils.findRequiredView(source, R.id.id_hs_infqtl_hqtxj, "method 'onDialogClose'");
        closeView = view;
        view.setOnClickListener(new ThemeSetSucClickListener(this));

        view = Utils.findRequiredView(source, R.id.id_hs_infqtl_xmfwj, "method 'onShareClick'");
        shareView = view;
        view.setOnClickListener(new ThemeSetSucShareClickListener(this));
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind throws on every call, even the first, and clears no references and removes no
        // listeners.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
