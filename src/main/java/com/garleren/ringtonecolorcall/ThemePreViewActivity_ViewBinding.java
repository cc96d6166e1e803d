/*
 * Binds a ThemePreViewActivity to its inflated layout. The constructor finds each required view by
 * id under the root, writes the list, voice icon, set-theme panel and blank view into the
 * activity's fields, and hooks the back, voice and close-ring clicks to listener objects. Each
 * listener holds both this binding and the activity. unbind reverses this once, clearing the
 * fields and the listeners; calling it again throws because the target reference is already gone.
 */
package com.garleren.ringtonecolorcall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.call.ThemePreViewBackClick;
import app.call.ThemePreViewVoiceClick;
import app.call.ThemePreViewCloseRingClick;

public class ThemePreViewActivity_ViewBinding implements Unbinder {
    public ThemePreViewActivity target;
    public View backView;
    public View voiceView;
    public View closeRingView;

    @UiThread
    public ThemePreViewActivity_ViewBinding(ThemePreViewActivity target, View source) {
        this.target = target;

        target.pageList = Utils.findRequiredViewAsType(source, R.id.id_hs_ymjrj_uflj, "field 'pageList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.id_hs_uflj_gfhp, "field 'page_back' and method 'onBackClick'");
        // This only confirms that the back view is an ImageView; the activity has no field for it,
        // so the view stays reachable only through backView and its listener.
        Utils.castView(view, R.id.id_hs_uflj_gfhp, "field 'page_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ThemePreViewBackClick(this, target));
        view = Utils.findRequiredView(source, R.id.id_hs_ymjrj_atnhj, "field 'theme_voice' and method 'onVoiceClick'");
        target.theme_voice = Utils.castView(view, R.id.id_hs_ymjrj_atnhj, "field 'theme_voice'", ImageView.class);
        voiceView = view;
        view.setOnClickListener(new ThemePreViewVoiceClick(this, target));
        target.theme_set_layout = Utils.findRequiredViewAsType(source, R.id.id_hs_ymjrj_xjy_qfdtzy, "field 'theme_set_layout'", ViewGroup.class);
        target.blank_view = Utils.findRequiredView(source, R.id.id_hs_gqfsp_anjb, "field 'blank_view'");

        // The close-ring view is looked up only to attach its click handler; no activity field
        // holds it.
        view = Utils.findRequiredView(source, R.id.id_hs_hqtxj_wnslytsj, "method 'onCloseRingClick'");
        closeRingView = view;
        view.setOnClickListener(new ThemePreViewCloseRingClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemePreViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pageList = null;
        target.theme_voice = null;
        target.theme_set_layout =null;
        target.blank_view = null;

        backView.setOnClickListener(null);
        backView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
        closeRingView.setOnClickListener(null);
        closeRingView = null;
    }
}
