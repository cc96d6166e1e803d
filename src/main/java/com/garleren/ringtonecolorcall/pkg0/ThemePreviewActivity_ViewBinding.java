/*
 * Fills the @BindView fields of ThemePreviewActivity from a root view, and clears them again in
 * unbind. The constructor looks up each view by id and fails if a required view is missing. unbind
 * may run only once per binding.
 */
package com.garleren.ringtonecolorcall.pkg0;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garleren.ringtonecolorcall.R;

public class ThemePreviewActivity_ViewBinding implements Unbinder {
    public ThemePreviewActivity target;

    @UiThread
    public ThemePreviewActivity_ViewBinding(ThemePreviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.id_hs_uwtlwjxxgfw_ymjrj_uwjanjb, "field 'progressBar'", ProgressBar.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.id_hs_gfhp, "field 'back'", ImageView.class);
        target.is_voice = Utils.findRequiredViewAsType(source, R.id.id_hs_nx_atnhj, "field 'is_voice'", ImageView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.id_hs_anijt_anjb, "field 'mVideoView'", PlayerView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.id_hs_gzyyts_ymjrj_uwjanjb, "field 'mButton'", TextView.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.id_hs_nyjr_tajwqfd_wjqfynaj, "field 'mBg'", RelativeLayout.class);
        // These four views are only checked for presence; nothing stores them.
        Utils.findRequiredView(source, R.id.id_hs_atnhj_hmttxj_qfdtzy, "field 'voiceChooseLayout'");
        Utils.findRequiredView(source, R.id.id_hs_atnhj_hmttxj_hqtxj, "field 'voiceChooseClose'");
        Utils.findRequiredView(source, R.id.id_hs_atnhj_hmttxj_xdxyjr, "field 'voiceChooseSystem'");
        Utils.findRequiredView(source, R.id.id_hs_atnhj_hmttxj_anijt, "field 'voiceChooseVideo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemePreviewActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once mVideoView is null, releasePlayer and startPlayback skip their view steps.
        target.progressBar = null;
        target.back = null;
        target.is_voice = null;
        target.mVideoView = null;
        target.mButton = null;
        target.mBg = null;
    }
}
