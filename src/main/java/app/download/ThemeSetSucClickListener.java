/*
 * Debounced click handler built from a ThemeSetSucDialog binding; the constructor keeps no state,
 * and doClick never returns normally.
 */
package app.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemeSetSucDialog_ViewBinding;

public class ThemeSetSucClickListener extends DebouncingOnClickListener {

    public ThemeSetSucClickListener(ThemeSetSucDialog_ViewBinding viewBinding) {
    }

    public void doClick(View view) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
