/*
 * Tiny activity started in its own new task. Its window is shrunk to one pixel at the top-left
 * corner, and the first touch event it receives finishes it. It also registers with NetworkUtils
 * before super.onCreate.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.base.app.NetworkUtils;

public class LiveActivity extends AppCompatActivity {
    public static float counter = 301.0F;

    /**
     * NEW_TASK lets this be called from a non-activity context. Adding MULTIPLE_TASK starts a new
     * task even if one already holds this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NetworkUtils.getInstance(this).register(this);
        super.onCreate(savedInstanceState);

        Log.e("LiveActivity", "onCreate");

        // 1.在Activity中创建一个View
        View view = new View(this);
        // 2.设置Activity视图对象
        setContentView(view);
        //3.获得Window对象
        Window window = this.getWindow();
        //4.设置Window对齐方式
        window.setGravity(Gravity.START | Gravity.TOP);
        //5.设置Window宽高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A 1×1 pixel window, placed by the x and y below at the top-left corner.
        layoutParams.width = 1;
        layoutParams.height = 1;
        //6.设置Window位置，这里把Activity移动到左上角
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        counter += 1f;
    }

    /**
     * Any touch event that reaches this activity finishes it. The result from super is still
     * returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        counter += 1f;
        finish();
        counter += 1f;
        return super.onTouchEvent(event);
    }
}
