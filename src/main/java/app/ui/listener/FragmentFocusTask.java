package app.ui.listener;

import androidx.appcompat.widget.SearchView;

import com.ixvoro.colorcall.ringtone.editor.pkg0.MusicEditorFragment;

/** Posted after a list load: takes the focus off the search box so the keyboard stays down. */
public class FragmentFocusTask implements Runnable {
    public final MusicEditorFragment fragment;

    public FragmentFocusTask(MusicEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SearchView searchView = MusicEditorFragment.getSearchView(fragment);
        if (searchView != null) {
            searchView.clearFocus();
        }
    }
}
