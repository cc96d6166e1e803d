package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.app.Dialog;

/**
 * The buttons of this dialog are wired in ThemeSetSucDialog_ViewBinding.
 */
public class ThemeSetSucDialog extends Dialog {

    protected ThemeSetSucDialog() {
        super(null);
    }

}
