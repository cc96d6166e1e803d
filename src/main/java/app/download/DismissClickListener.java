/*
 * Debounced click handler that dismisses its SetWhiteLIstDialog, built the same way as
 * CancelClickListener, with the binding argument dropped.
 */
package app.download;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.SetWhiteLIstDialog;
import com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1.SetWhiteLIstDialog_ViewBinding;

public class DismissClickListener extends DebouncingOnClickListener {
    public final SetWhiteLIstDialog dialog;

    public DismissClickListener(SetWhiteLIstDialog_ViewBinding viewBinding, SetWhiteLIstDialog setWhiteLIstDialog) {
        dialog = setWhiteLIstDialog;
    }

    /**
     * The dialog's listener field is not consulted, so no whitelist state changes on this path.
     */
    public void doClick(View view) {
        dialog.dismiss();
    }
}
