package com.ixvoro.colorcall.ringtone.editor.pkg0.pkg2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain base of the editor's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
