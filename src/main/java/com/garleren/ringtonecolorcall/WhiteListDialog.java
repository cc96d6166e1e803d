/*
 * Shows a screen from a fixed layout, binds its views with ButterKnife and finishes itself when
 * the bound close view is clicked.
 */
package com.garleren.ringtonecolorcall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class WhiteListDialog extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_hs_infqtl_bmnyj_qnxy);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.id_hs_infqtl_hqtxj)
    public void onDialogClose(){
        finish();
    }
}
