/*
 * Debounced click listener built from the phone-call dialog binding; a click reaches doClick,
 * which throws rather than acting on the dialog.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.DefaultPhoneCallDialog_ViewBinding;

public class DefaultPhoneCallDialogClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View view) {
        // Not expected to run; always fails with a NullPointerException.
        throw null;
    }

    public DefaultPhoneCallDialogClickListener(DefaultPhoneCallDialog_ViewBinding binding) {
    }
}
