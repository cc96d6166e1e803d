/*
 * Dialog that PermissionsOpenActivity shows after the user returns from battery settings without
 * being whitelisted. It inflates its layout in onCreate and binds its buttons with ButterKnife,
 * and it keeps the listener passed at construction. DialogListener declares no methods.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg3.pkg1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garleren.ringtonecolorcall.R;

public class SetWhiteLIstDialog extends Dialog {

    public interface DialogListener {
    }

    public DialogListener listener;

    public SetWhiteLIstDialog(@NonNull Context context, int themeResId, DialogListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_infqtl_xjy_bmnyjqnxy);
        ButterKnife.bind(this);
    }
}
