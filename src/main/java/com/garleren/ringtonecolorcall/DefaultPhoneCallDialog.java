package com.garleren.ringtonecolorcall;

import android.app.Dialog;
import android.content.Context;

/** The dialog that asks to make this app the phone app; nothing opens it. */
public class DefaultPhoneCallDialog extends Dialog {
    public DefaultPhoneCallDialog(Context context) {
        super(context);
    }
}
