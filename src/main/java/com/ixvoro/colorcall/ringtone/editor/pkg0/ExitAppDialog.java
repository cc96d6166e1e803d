/*
 * Asks the user to confirm leaving the app. onCreate sets the layout and lets ButterKnife wire the
 * two buttons; the yes button hands off to the listener, and the no button only dismisses the
 * dialog.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.listener.ExitDialogCallback;

import com.ixvoro.colorcall.ringtone.editor.R;

public class ExitAppDialog extends Dialog {
	public interface OnExitClickListener {
	}

	public OnExitClickListener listener;

	public ExitAppDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ws_dialog_exit_app);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.dialog_yes_close)
	public void onDialogYesClose() {
		// OnExitClickListener declares no methods, so the listener is cast to ExitDialogCallback
		// and any other implementation fails with ClassCastException. With no listener set, yes
		// does nothing, not even dismiss.
		if (listener != null) {
			((ExitDialogCallback) listener).onExitClick();
		}
	}

	@OnClick(R.id.dialog_no_close)
	public void onNoClick() {
		this.dismiss();
	}

	public void setOnExitClickListener(OnExitClickListener listener) {
		this.listener = listener;
	}
}
