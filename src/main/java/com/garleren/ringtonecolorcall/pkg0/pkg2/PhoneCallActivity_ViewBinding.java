/*
 * Connects PhoneCallActivity's view fields and click handlers to its inflated layout, and undoes
 * that in unbind. The constructor finds each required view by resource id, stores it on the
 * activity (casting where a specific type is needed), keeps the clickable ones in its own fields
 * and attaches a listener built from this binding and the activity. unbind clears the activity's
 * fields and detaches every listener, and a second unbind throws IllegalStateException. The text
 * passed with each lookup names the field or method and goes into the error raised when a view is
 * missing or has the wrong type.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.call.ui.BigVoiceClickListener;
import app.call.ui.ClearNumClickListener;
import app.call.ui.ClearNumViewClickListener;
import app.call.ui.ClearVoiceClickListener;
import app.call.ui.OutGoingNumClickListener;
import app.call.ui.RejectClickListener;

import com.garleren.ringtonecolorcall.R;

public class PhoneCallActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses it to detect an unbind that already happened.
     */
    public PhoneCallActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners.
     */
    public View clearVoiceView;

    public View bigVoiceView;

    public View clearNumViewView;

    public View clearNumView;

    public View rejectView;

    public View outGoingNumView;

    /**
     * view is the root searched for every id. Each required lookup throws if its id is missing, so
     * the layout must keep all of these ids.
     */
    @UiThread
    public PhoneCallActivity_ViewBinding(PhoneCallActivity phoneCallActivity, View view) {
        this.target = phoneCallActivity;
        phoneCallActivity.tv_call_number = Utils.findRequiredViewAsType(view, R.id.id_hs_ya_hfqq_szrgjw, "field 'tv_call_number'", TextView.class);
        phoneCallActivity.tv_phone_calling_time = Utils.findRequiredViewAsType(view, R.id.id_hs_ya_umtsj_hfqqnsl_ynrj, "field 'tv_phone_calling_time'", TextView.class);
        phoneCallActivity.contrct_touxiang = Utils.findRequiredViewAsType(view, R.id.id_hs_htsywhy_ytzcnfsl, "field 'contrct_touxiang'", ImageView.class);
        // clear_voice stays a plain View, matching the activity's field type, because only its
        // selected state is used.
        View clearVoice = Utils.findRequiredView(view, R.id.id_hs_hqjfw_atnhj, "field 'clear_voice' and method 'onClearVoiceClick'");
        phoneCallActivity.clear_voice = clearVoice;
        this.clearVoiceView = clearVoice;
        clearVoice.setOnClickListener(new ClearVoiceClickListener(this, phoneCallActivity));
        View bigVoice = Utils.findRequiredView(view, R.id.id_hs_gnl_atnhj, "field 'big_voice' and method 'onBigVoiceClick'");
        phoneCallActivity.big_voice = bigVoice;
        this.bigVoiceView = bigVoice;
        bigVoice.setOnClickListener(new BigVoiceClickListener(this, phoneCallActivity));
        Utils.findRequiredView(view, R.id.id_hs_infq_kzshynts, "field 'dial_function'");
        View clearNumView = Utils.findRequiredView(view, R.id.id_hs_hqjfw_szr_anjb, "field 'clear_num_view' and method 'onClearNumViewCLick'");
        // castView checks that the view already found is an ImageView. The same object is needed
        // both as the click target and as the typed field.
        phoneCallActivity.clear_num_view = Utils.castView(clearNumView, R.id.id_hs_hqjfw_szr_anjb, "field 'clear_num_view'", ImageView.class);
        this.clearNumViewView = clearNumView;
        clearNumView.setOnClickListener(new ClearNumViewClickListener(this, phoneCallActivity));
        View clearNum = Utils.findRequiredView(view, R.id.id_hs_hqjfw_szr, "field 'clear_num' and method 'onCLearNumClick'");
        phoneCallActivity.clear_num = Utils.castView(clearNum, R.id.id_hs_hqjfw_szr, "field 'clear_num'", ImageView.class);
        this.clearNumView = clearNum;
        clearNum.setOnClickListener(new ClearNumClickListener(this, phoneCallActivity));
        phoneCallActivity.dial_num_parent = Utils.findRequiredViewAsType(view, R.id.id_hs_infq_szr_ufwjsy, "field 'dial_num_parent'", FrameLayout.class);
        Utils.findRequiredViewAsType(view, R.id.id_hs_szr_gjqtsl, "field 'num_belong'", TextView.class);
        phoneCallActivity.rl_user_info = Utils.findRequiredViewAsType(view, R.id.id_hs_wq_zxjw_nskt, "field 'rl_user_info'", RelativeLayout.class);
        phoneCallActivity.mViewPhoneNum = Utils.findRequiredViewAsType(view, R.id.id_hs_umtsj_hfqq_szr, "field 'mViewPhoneNum'", ViewPhoneNum.class);
        // The reject and outgoing-number views have no activity field; only their listeners are
        // attached.
        View reject = Utils.findRequiredView(view, R.id.id_hs_ya_umtsj_mfsl_zu, "method 'onRejectClick'");
        this.rejectView = reject;
        reject.setOnClickListener(new RejectClickListener(this, phoneCallActivity));
        View outGoingNum = Utils.findRequiredView(view, R.id.id_hs_tzyltnsl_szr, "method 'OnOutGoingNumClick'");
        this.outGoingNumView = outGoingNum;
        outGoingNum.setOnClickListener(new OutGoingNumClickListener(this, phoneCallActivity));
    }

    /**
     * Clears the activity's view fields, then detaches each listener so the views no longer hold
     * the binding or the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        PhoneCallActivity phoneCallActivity = this.target;
        if (phoneCallActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the other fields, so any later unbind hits the null check and
        // throws.
        this.target = null;
        phoneCallActivity.tv_call_number = null;
        phoneCallActivity.tv_phone_calling_time = null;
        phoneCallActivity.contrct_touxiang = null;
        phoneCallActivity.clear_voice = null;
        phoneCallActivity.big_voice = null;
        phoneCallActivity.clear_num_view = null;
        phoneCallActivity.clear_num = null;
        phoneCallActivity.dial_num_parent = null;
        phoneCallActivity.rl_user_info = null;
        phoneCallActivity.mViewPhoneNum = null;
        this.clearVoiceView.setOnClickListener(null);
        this.clearVoiceView = null;
        this.bigVoiceView.setOnClickListener(null);
        this.bigVoiceView = null;
        this.clearNumViewView.setOnClickListener(null);
        this.clearNumViewView = null;
        this.clearNumView.setOnClickListener(null);
        this.clearNumView = null;
        this.rejectView.setOnClickListener(null);
        this.rejectView = null;
        this.outGoingNumView.setOnClickListener(null);
        this.outGoingNumView = null;
    }
}
