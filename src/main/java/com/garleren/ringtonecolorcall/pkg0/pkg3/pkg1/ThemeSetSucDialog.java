/*
 * A plain Dialog subclass with only a protected constructor; it sets no content of its own.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.app.Dialog;
import android.content.Context;

public class ThemeSetSucDialog extends Dialog {

    protected ThemeSetSucDialog(Context context) {
        super(context);
    }

}
