/*
 * Shows a centred, full-width dialog with a confirm and a cancel button and an optional message.
 * onCreate inflates the layout and attaches one listener from this package to each button; the
 * listeners reach the buttons and the callback back through the static getters. Only the confirm
 * button's listener calls Callback.onConfirm, and it does so after dismissing. Pressing back or
 * tapping outside cancels the dialog without calling the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvoro.colorcall.ringtone.editor.R;

public class ConfirmDialog extends Dialog {

    public Callback callback;
    /**
     * A null or empty message leaves the layout's own text in place.
     */
    public String message;
    public View confirmButton;
    public View cancelButton;

    public ConfirmDialog(Callback callback, Context context) {
        super(context, R.style.EditorConfirmDialog);
        this.callback = callback;
    }

    public ConfirmDialog(Callback callback, Context context, String message) {
        super(context, R.style.EditorConfirmDialog);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_confirm, null);
        // The button fields are set only here, so the static getters return null until the dialog
        // has been created.
        confirmButton = view.findViewById(R.id.dialog_confirm);
        cancelButton = view.findViewById(R.id.dialog_cancel);
        TextView textView = view.findViewById(R.id.dialog_message);
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }

        cancelButton.setOnClickListener(new ConfirmListener(this));
        confirmButton.setOnClickListener(new ActionListener(this));

        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 0.8 dims whatever lies behind the dialog to 80%.
        layoutParams.dimAmount = 0.8f;
        window.setGravity(Gravity.CENTER);
        // Sets the width to the full screen width in pixels, for example 1080 on a display 1080
        // pixels wide; the changes apply only once they are passed to setAttributes.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * These static accessors are how ActionListener and ConfirmListener read the dialog's fields.
     */
    public static Callback getCallback(ConfirmDialog dialog) {
        return dialog.callback;
    }

    public static View getConfirmButton(ConfirmDialog dialog) {
        return dialog.confirmButton;
    }

    public static View getCancelButton(ConfirmDialog dialog) {
        return dialog.cancelButton;
    }

    public interface Callback {
        void onConfirm();
    }
}
