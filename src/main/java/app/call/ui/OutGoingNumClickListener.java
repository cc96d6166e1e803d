package app.call.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity;
import com.garleren.ringtonecolorcall.pkg0.pkg2.PhoneCallActivity_ViewBinding;

/**
 * Forwards a debounced click to OnOutGoingNumClick. The base class filters rapid repeat taps; the
 * binding argument is not kept.
 */
public class OutGoingNumClickListener extends DebouncingOnClickListener {
    public final PhoneCallActivity activity;

    public OutGoingNumClickListener(PhoneCallActivity_ViewBinding viewBinding, PhoneCallActivity phoneCallActivity) {
        this.activity = phoneCallActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnOutGoingNumClick();
    }
}
