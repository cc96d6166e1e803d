/*
 * Wires HomeActivity's tab layout and view pager from the layout, throwing if either is missing or
 * of the wrong type. unbind clears both fields and the target, and may run only once.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.colorcall.ringtone.editor.R;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.home_tab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'home_tab'", XTabLayout.class);
        target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws above. The views are released from the activity so that it holds
        // no references to them after unbinding.
        this.target = null;

        target.home_tab = null;
        target.home_vp = null;
    }
}
