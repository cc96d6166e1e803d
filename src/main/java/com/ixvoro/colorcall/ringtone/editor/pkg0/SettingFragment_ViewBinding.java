/*
 * Binds SettingFragment's layout. The constructor looks up the required ad_container and
 * rate_layout views and fails if either is missing. It routes clicks on the rate row through a
 * RateClickListener. unbind clears that click listener and both references, and only one call is
 * allowed, because a second call finds target null and throws IllegalStateException.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.RateClickListener;

import com.garleren.ringtonecolorcall.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    public View rateButton;
    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        this.target = target;
        FrameLayout frameLayout =Utils.findRequiredViewAsType(view, R.id.ad_container, "field 'ad_container'", FrameLayout.class);
        View rateView =Utils.findRequiredView(view, R.id.rate_layout, "method 'onRateClick'");
        rateButton=rateView;
        rateView.setOnClickListener(new RateClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        if(this.target != null) {
            this.target = null;
            this.rateButton.setOnClickListener(null);
            this.rateButton = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
