package app.theme.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;

/**
 * Puts a loaded drawable on this target as a background. The adapter passed to the constructor is
 * never stored; only the view is handed to the superclass.
 */
public class ThemeBackgroundTarget extends c.d.a.g.a.i_2 {
    @Override
    public void a(@NonNull Object drawable, c.d.a.g.b.b_2 transition) {
        // The argument arrives as Object, so anything that is not a Drawable throws
        // ClassCastException here. getCurrent() takes the drawable's active state or frame.
        Drawable resource = (Drawable) drawable;
        this.c_4.setBackground(resource.getCurrent());
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.counter++;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
    }

    public ThemeBackgroundTarget(ThemesRecyclerViewAdapter themesRecyclerViewAdapter, View view) {
        super(view);
    }

    /**
     * Calls the superclass first. A null drawable clears the background.
     */
    @Override
    public void b(@Nullable Drawable drawable) {
        super.b(drawable);
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.counter++;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        this.c_4.setBackground(drawable);
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.counter++;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
        ThemesRecyclerViewAdapter.floatCounter += 1.0F;
    }
}
