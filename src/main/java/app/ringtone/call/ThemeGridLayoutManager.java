package app.ringtone.call;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garleren.ringtonecolorcall.ThemeFragment;

/**
 * The theme grid's layout: spanCount columns for the fragment's list.
 */
public class ThemeGridLayoutManager extends GridLayoutManager {
    public final ThemeFragment fragment;

    public ThemeGridLayoutManager(ThemeFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }
}
