/*
 * RxJava consumer for clicks in the theme fragment. When the network is up it tries to get themes
 * again; when it is not, it shows a toast. The retry either asks ThemeManager for a network load
 * through ThemeLoadCallback or reloads the fragment's list locally.
 */
package app.call;

import android.view.View;
import android.widget.Toast;

import com.garleren.ringtonecolorcall.ThemeFragment;

public class ThemeFragmentClickHandler implements io.reactivex.functions.Consumer {
    public final ThemeFragment fragment;

    @Override
    public void accept(Object o) {
        // The emitted item is cast to View but not used further.
        View view = (View)o;
        if (NetworkUtils.isNetworkAvailable(this.fragment.getContext())) {
            ThemeManager themeManager = ThemeManager.getInstance(this.fragment.getContext());
            // When a reload is needed, the manager loads through a one-shot callback. Otherwise only
            // an empty fragment reloads its list locally.
            if (themeManager.needsReload()) {
                themeManager.addListenerAndLoad(new ThemeLoadCallback(this));
            } else if (ThemeFragment.isEmptyOf(this.fragment)) {
                ThemeFragment.reloadThemesOf(this.fragment);
                // Skips the adapter refresh when the fragment has no context (not attached) or no
                // adapter yet.
                if (this.fragment.getContext() != null && ThemeFragment.getAdapter(this.fragment) != null) {
                    ThemeFragment.getAdapter(this.fragment).notifyDataSetChanged();
                }
            }
        } else {
            Toast.makeText(this.fragment.getContext(), "Sorry, unable to connect to the network!", Toast.LENGTH_SHORT).show();
        }

    }

    public ThemeFragmentClickHandler(ThemeFragment fragment) {
        this.fragment = fragment;
    }
}
