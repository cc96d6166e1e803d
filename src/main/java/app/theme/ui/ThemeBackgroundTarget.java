/*
 * Glide view target that sets a loaded Drawable as the view's background rather than as image
 * content. When the load is cleared, it puts the given placeholder drawable back as the
 * background. The constructor ignores its adapter argument.
 */
package app.theme.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garleren.ringtonecolorcall.pkg0.ThemesRecyclerViewAdapter;

public class ThemeBackgroundTarget extends com.bumptech.glide.request.target.ViewTarget {
    @Override
    public void onResourceReady(@NonNull Object drawable, com.bumptech.glide.request.transition.Transition transition) {
        // The cast assumes the request loads a Drawable; any other resource type throws
        // ClassCastException here.
        Drawable resource = (Drawable) drawable;
        // getCurrent yields the active child of a container drawable, such as a state list, and
        // the drawable itself otherwise.
        this.view.setBackground(resource.getCurrent());
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterChar++;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
    }

    public ThemeBackgroundTarget(ThemesRecyclerViewAdapter themesRecyclerViewAdapter, View view) {
        super(view);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        // ViewTarget's own clear handling runs first. The background is then set to the passed
        // drawable, and a null drawable removes the background.
        super.onLoadCleared(drawable);
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterChar++;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        this.view.setBackground(drawable);
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterChar++;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
        ThemesRecyclerViewAdapter.counterValue += 1.0F;
    }
}
