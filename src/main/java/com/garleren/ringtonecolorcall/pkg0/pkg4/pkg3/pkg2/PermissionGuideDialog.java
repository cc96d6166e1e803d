package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.app.Dialog;
import android.content.Intent;

/**
 * The constructor is protected, so only subclasses and classes in this package can create it.
 */
public class PermissionGuideDialog extends Dialog {

    protected PermissionGuideDialog() {
        super(null);
    }

    /** The close view: dismisses the guide. */
    public void positiveCallback() {
        dismiss();
    }

    /** The action view: opens the notification-access settings and dismisses the guide. */
    public void clickCauseStatus() {
        getContext().startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        dismiss();
    }
}
