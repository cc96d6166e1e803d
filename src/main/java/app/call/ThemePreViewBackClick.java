/*
 * Debounced click handler for the theme preview screen's back control. Each accepted click is
 * forwarded to the activity's onBackClick. The binding argument is not stored; only the activity
 * is kept.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;
import com.garleren.ringtonecolorcall.ThemePreViewActivity_ViewBinding;

public class ThemePreViewBackClick extends DebouncingOnClickListener {
    public final ThemePreViewActivity activity;

    public ThemePreViewBackClick(ThemePreViewActivity_ViewBinding binding, ThemePreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
