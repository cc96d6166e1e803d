/*
 * Runnable that refreshes the theme grid after a load. It reloads the fragment's themes and
 * notifies the adapter. It then restores the scroll position and offset that ThemeScrollListener
 * last saved in ThemeFragment's static fields.
 */
package app.call;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class RefreshUiTask implements Runnable {
    public final ThemeLoadCallback loadCallback;

    public RefreshUiTask(ThemeLoadCallback themeLoadCallback) {
        this.loadCallback = themeLoadCallback;
    }

    @Override
    public void run() {
        // Reload themes and update adapter
        ThemeFragment.reloadThemesOf(this.loadCallback.clickHandler.fragment);

        // Check context before UI operations
        if (this.loadCallback.clickHandler.fragment.getContext() == null) {
            return;
        }

        // Notify adapter of data changes
        if (ThemeFragment.getAdapter(this.loadCallback.clickHandler.fragment) != null) {
            ThemeFragment.getAdapter(this.loadCallback.clickHandler.fragment).notifyDataSetChanged();
        }

        // Restore previous scroll position
        if (ThemeFragment.getAdapter(this.loadCallback.clickHandler.fragment) != null && ThemeFragment.scrollPosition >= 0
                && ThemeFragment.scrollPosition < ThemeFragment.getAdapter(this.loadCallback.clickHandler.fragment).getItemCount()) {
            // This runs only when 0 <= scrollPosition < item count. For example, a saved position
            // 12 with 10 items skips restoring. The offset is the first child's top in pixels, so
            // a partly scrolled row returns to the same place.
            GridLayoutManager layoutManager = (GridLayoutManager) ThemeFragment.getRecyclerView(this.loadCallback.clickHandler.fragment).getLayoutManager();
            layoutManager.scrollToPositionWithOffset(ThemeFragment.scrollPosition, ThemeFragment.scrollOffset);
        }
    }
}
