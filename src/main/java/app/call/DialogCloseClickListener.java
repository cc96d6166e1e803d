/*
 * Butter Knife click listener with debouncing that closes a WhiteListDialog by calling its
 * onDialogClose. The binding argument is accepted but not stored.
 */
package app.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.garleren.ringtonecolorcall.WhiteListDialog;
import com.garleren.ringtonecolorcall.WhiteListDialog_ViewBinding;

public class DialogCloseClickListener extends DebouncingOnClickListener {
    public final WhiteListDialog dialog;

    public DialogCloseClickListener(WhiteListDialog_ViewBinding binding, WhiteListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onDialogClose();
    }
}
