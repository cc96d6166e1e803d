package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.app.Dialog;

/**
 * The constructor is protected, so only subclasses and classes in this package can create it.
 */
public class PermissionGuideDialog extends Dialog {

    protected PermissionGuideDialog() {
        super(null);
    }
}
