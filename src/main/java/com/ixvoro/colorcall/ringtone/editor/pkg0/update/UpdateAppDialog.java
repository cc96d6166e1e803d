/*
 * Dialog that fills its title, description and OK label from UpdateChecker's static fields when it
 * is created. OK forwards to the listener as a MarketUpdateListener, and cancel dismisses.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.colorcall.ringtone.editor.R;

import app.ui.listener.MarketUpdateListener;
import app.update.UpdateChecker;

public class UpdateAppDialog extends Dialog {

    public OnUpdateClickListener listener;

    public UpdateAppDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_dialog_update);
        // Constructs UpdateAppDialog_ViewBinding, which sends label clicks to onDialogYesClose and
        // onNoClick.
        ButterKnife.bind(this);

        TextView mTitle = findViewById(R.id.title);
        TextView mDesc = findViewById(R.id.desc);
        TextView mLabel = findViewById(R.id.label_ok);

        // Values are read once here, so later changes to UpdateChecker do not show in a dialog
        // already created.
        mTitle.setText(UpdateChecker.title);
        mDesc.setText(UpdateChecker.description);
        mLabel.setText(UpdateChecker.action);
    }

    @OnClick(R.id.label_ok)
    public void onDialogYesClose(){
        // With no listener, OK is ignored and the dialog stays open; a listener that is not a
        // MarketUpdateListener throws ClassCastException.
        if (listener != null){
            ((MarketUpdateListener) listener).onUpdateOkClick();
        }
    }

    @OnClick(R.id.label_cancel)
    public void onNoClick(){
        dismiss();
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Empty type; onDialogYesClose casts it to MarketUpdateListener to call it.
     */
    public interface  OnUpdateClickListener	{
    }
}
