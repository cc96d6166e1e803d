/*
 * Debounced click handler for the theme preview's voice control. Each accepted click is forwarded
 * to the activity's onVoiceClick. The binding argument is not stored; only the activity is kept.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.ThemePreViewActivity;
import com.garleren.ringtonecolorcall.ThemePreViewActivity_ViewBinding;

public class ThemePreViewVoiceClick extends DebouncingOnClickListener {
    public final ThemePreViewActivity activity;

    public ThemePreViewVoiceClick(ThemePreViewActivity_ViewBinding binding, ThemePreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onVoiceClick();
    }
}
