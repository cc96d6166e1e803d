/*
 * Main-thread task that reloads the fragment's theme list, refreshes its adapter and restores the
 * saved scroll position.
 */
package app.call;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class ThemeFragmentRefresher implements Runnable {
    public final ThemeFragmentLoadListener listener;

    @Override
    public void run() {
        ThemeFragment.reloadThemesOf(this.listener.fragment);
        // A null context means the fragment is not attached, so the adapter and scroll work are
        // skipped; the list reload above still runs.
        if (this.listener.fragment.getContext() != null) {
            if (ThemeFragment.getAdapter(this.listener.fragment) != null) {
                ThemeFragment.getAdapter(this.listener.fragment).notifyDataSetChanged();
            }

            // Restores the shared static position only when it is a valid index; for example,
            // position 5 with 3 items is skipped.
            if (ThemeFragment.getAdapter(this.listener.fragment) != null && ThemeFragment.scrollPosition >= 0 && ThemeFragment.scrollPosition < ThemeFragment.getAdapter(this.listener.fragment).getItemCount()) {
                ((GridLayoutManager)ThemeFragment.getRecyclerView(this.listener.fragment).getLayoutManager()).scrollToPositionWithOffset(ThemeFragment.scrollPosition, ThemeFragment.scrollOffset);
            }
        }

    }

    public ThemeFragmentRefresher(ThemeFragmentLoadListener listener) {
        this.listener = listener;
    }
}
