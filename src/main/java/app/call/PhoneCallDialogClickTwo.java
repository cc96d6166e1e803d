/*
 * Debounced click listener created for the default phone call dialog binding. The constructor does
 * not keep the binding, and the listener holds no state.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.DefaultPhoneCallDialog_ViewBinding;

public class PhoneCallDialogClickTwo extends DebouncingOnClickListener {
    public PhoneCallDialogClickTwo(DefaultPhoneCallDialog_ViewBinding dvb) {
    }

    @Override
    public void doClick(View view) {
        throw null;
    }
}
