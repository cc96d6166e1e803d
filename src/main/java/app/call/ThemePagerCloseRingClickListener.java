/*
 * Debounced listener for the theme pager's close-ring control; it forwards each accepted click to
 * the activity's onCloseRingClick.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.ThemePagerActivity;
import com.garleren.ringtonecolorcall.ThemePagerActivity_ViewBinding;

public class ThemePagerCloseRingClickListener extends DebouncingOnClickListener {
    public final ThemePagerActivity activity;

    @Override
    public void doClick(View view) {
        this.activity.onCloseRingClick();
    }

    /**
     * Only the activity is kept; the binding argument goes unused.
     */
    public ThemePagerCloseRingClickListener(ThemePagerActivity_ViewBinding binding, ThemePagerActivity activity) {
        this.activity = activity;
    }
}
