/*
 * Runnable that scrolls the fragment's RecyclerView to a position captured at construction.
 * scrollToPosition only brings that item into view and applies no offset.
 */
package app.call;

import androidx.recyclerview.widget.RecyclerView;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class ScrollToPositionTask implements Runnable {

    public final ThemeFragment fragment;
    public final int position;

    public ScrollToPositionTask(ThemeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        RecyclerView view = ThemeFragment.getRecyclerView(this.fragment);
        view.scrollToPosition(this.position);
    }
}
