/*
 * Saves the grid's scroll state whenever it changes, so RefreshUiTask can restore it after a
 * reload. The values go into ThemeFragment's static scrollPosition and scrollOffset, and the
 * fragment argument is not stored.
 */
package app.call;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class ThemeScrollListener extends RecyclerView.OnScrollListener {
    public ThemeScrollListener(ThemeFragment themeFragment) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Child 0 is the first laid-out view. Its adapter position is saved, and its top in
            // pixels is saved as the offset, which is negative when the row is partly scrolled
            // off; a row scrolled 40 px up gives -40.
            View firstVisibleView = layoutManager.getChildAt(0);
            if (firstVisibleView != null) {
                ThemeFragment.scrollOffset = firstVisibleView.getTop();
                ThemeFragment.scrollPosition = layoutManager.getPosition(firstVisibleView);
            }
        }
    }
}
