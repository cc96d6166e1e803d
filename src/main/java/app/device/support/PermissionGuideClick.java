/*
 * Forwards a debounced click from the permission guide dialog's binding to its target's
 * positiveCallback. DebouncingOnClickListener calls doClick and drops clicks that come too close
 * together.
 */
package app.device.support;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2.PermissionGuideDialog_ViewBinding;

public class PermissionGuideClick extends DebouncingOnClickListener {
    final PermissionGuideDialog_ViewBinding binding;

    public PermissionGuideClick(PermissionGuideDialog_ViewBinding viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public void doClick(View view) {
        this.binding.target.positiveCallback();
    }
}
