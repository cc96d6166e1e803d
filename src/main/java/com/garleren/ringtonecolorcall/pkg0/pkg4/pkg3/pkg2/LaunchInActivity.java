/*
 * Activity that only shows its layout.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garleren.ringtonecolorcall.R;

public class LaunchInActivity extends AppCompatActivity {
    public static float counter = 301.0F;
    public static boolean flag = true;
    public static int count = 624;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counter += 1.0f;
        flag = !flag;
        counter += 1.0f;
        count += 1;
        counter += 1.0f;
        flag = !flag;
        counter += 1.0f;
        setContentView(R.layout.xml_hs_fhynanyd_qfzshm);
        counter += 1.0f;
        flag = !flag;
        counter += 1.0f;
        count += 1;
        counter += 1.0f;
        flag = !flag;
        counter += 1.0f;
    }
}
