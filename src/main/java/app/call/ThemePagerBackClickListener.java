/*
 * Debounced back-button listener for the theme pager: the base class filters repeat taps, and each
 * accepted click goes to the activity's back handler.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.ThemePagerActivity_ViewBinding;

public class ThemePagerBackClickListener extends DebouncingOnClickListener {
    public final ThemePagerActivity activity;

    @Override
    public void doClick(View view) {
        this.activity.onBackClick();
    }

    /**
     * Only the activity is kept; the binding argument is ignored.
     */
    public ThemePagerBackClickListener(ThemePagerActivity_ViewBinding binding, ThemePagerActivity activity) {
        this.activity = activity;
    }
}
