/*
 * Connects ExitAppDialog's two buttons to click listeners and detaches them again. The constructor
 * keeps each view so that unbind can clear its listener, and unbind may run only once.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.ExitDialogNoListener;
import app.ui.listener.ExitDialogYesListener;

import com.ixvoro.colorcall.ringtone.editor.R;

public class ExitAppDialog_ViewBinding implements Unbinder {
	public ExitAppDialog target;

	public View yesView;

	public View noView;

	@UiThread
	public ExitAppDialog_ViewBinding(final ExitAppDialog target, View source) {
		this.target = target;

		View view;
		// The lookup throws if either button is missing from the layout, and the string names the
		// handler in that error message.
		view = Utils.findRequiredView(source, R.id.dialog_yes_close, "method 'onDialogYesClose'");
		yesView = view;
		view.setOnClickListener(new ExitDialogYesListener(
				this, target));
		view = Utils.findRequiredView(source, R.id.dialog_no_close, "method 'onNoClick'");
		noView = view;
		view.setOnClickListener(new ExitDialogNoListener(
				this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		// After unbind, clicks no longer reach the listeners built in the constructor.
		yesView.setOnClickListener(null);
		yesView = null;
		noView.setOnClickListener(null);
		noView = null;
	}
}
