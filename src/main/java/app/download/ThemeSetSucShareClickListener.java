/*
 * Second debounced handler built from a ThemeSetSucDialog binding, shaped like
 * ThemeSetSucClickListener: it stores nothing, and doClick never completes normally.
 */
package app.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.ThemeSetSucDialog_ViewBinding;

public class ThemeSetSucShareClickListener extends DebouncingOnClickListener {

    public ThemeSetSucShareClickListener(ThemeSetSucDialog_ViewBinding viewBinding) {
    }

    public void doClick(View view) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
