/*
 * A small floating view that the user can drag around the screen and tap to dismiss the shared
 * floating window. A press records where the finger sits inside the view and on the screen. Each
 * move sets the window position in windowParams to the finger's screen point minus that inner
 * offset, then pushes it through the WindowManager. A release at exactly the press point counts as
 * a tap and removes FloatWindowState.floatView. setParams must be called before the first drag,
 * because moves write into windowParams. The status bar height is read once by reflection and
 * cached in a static shared by all instances.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.call.ui.FloatWindowState;

import com.garleren.ringtonecolorcall.R;

import java.lang.reflect.Field;

public class FloatWindowSmallView extends ConstraintLayout {
    /**
     * 小悬浮窗View的参数
     */
    public WindowManager.LayoutParams windowParams;

    /**
     * 用于更新小悬浮窗的位置
     */
    public WindowManager windowManager;

    /**
     * 状态栏的高度
     */
    public static int cachedStatusBarHeight;

    /**
     * 记录当前手指位置在屏幕上的横坐标值
     */
    public float rawX;

    /**
     * Screen position at press, with the status bar height taken off Y. It is compared with rawX
     * and rawY on release to tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;
    /**
     * 记录当前手指位置在屏幕上的纵坐标值
     */
    public float rawY;

    /**
     * Finger position inside this view at press. Subtracting it during a drag keeps the same point
     * of the view under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    public FloatWindowSmallView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.xml_hs_kqtfy_bnsitb_xrfqq, this);
        View view = findViewById(R.id.id_hs_xrfqq_qfdtzy);
        int height = view.getLayoutParams().height;
        int width = view.getLayoutParams().width;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手放在悬浮框上
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                // rawX and rawY are reset here too, so a release with no movement since the press
                // compares equal to downRawX and downRawY.
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE://拖动
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                // Example: pressed 30 px from the view's left edge with the finger now at raw X
                // 200, so the window X becomes 170.
                windowParams.x = (int) (rawX - touchOffsetX);
                windowParams.y = (int) (rawY - touchOffsetY);
                windowManager.updateViewLayout(this, windowParams);
                break;
            case MotionEvent.ACTION_UP://松手
                // The float comparison is exact, so any move to a different point makes it a drag,
                // and the view then stays where it was dropped.
                if (downRawX == rawX && downRawY == rawY) {
                    getContext();
                    // These increments only change FloatWindowState's counters; nothing in this
                    // method reads them.
                    FloatWindowState.opCount++;
                    FloatWindowState.stepCount++;
                    FloatWindowState.opCount++;
                    FloatWindowState.roundCount++;
                    FloatWindowState.opCount++;
                    FloatWindowState.stepCount++;
                    FloatWindowState.opCount++;
                    Context context = getContext();
                    FloatWindowState.opCount++;
                    FloatWindowState.stepCount++;
                    FloatWindowState.opCount++;
                    FloatWindowState.roundCount++;
                    FloatWindowState.opCount++;
                    FloatWindowState.stepCount++;
                    FloatWindowState.opCount++;

                    // The view removed is whatever FloatWindowState.floatView holds, which need
                    // not be this one; its WindowManager is fetched lazily when none is stored
                    // yet.
                    if (FloatWindowState.floatView != null) {
                        if (FloatWindowState.windowManager == null) {
                            FloatWindowState.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        }
                        FloatWindowState.opCount++;
                        FloatWindowState.stepCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.roundCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.stepCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.windowManager.removeView(FloatWindowState.floatView);
                        FloatWindowState.opCount++;
                        FloatWindowState.stepCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.roundCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.stepCount++;
                        FloatWindowState.opCount++;
                        // Cleared after removal so a later tap finds null and doesn't try to
                        // remove the view again.
                        FloatWindowState.floatView = null;
                        FloatWindowState.opCount++;
                        FloatWindowState.stepCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.roundCount++;
                        FloatWindowState.opCount++;
                        FloatWindowState.stepCount++;
                        FloatWindowState.opCount++;
                    }
                }
                break;
        }
        // Returning true for every action claims the whole gesture, which keeps MOVE and UP events
        // coming to this view after DOWN.
        return true;
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度的像素值
     */
    private int getStatusBarHeight() {
        // Zero means not looked up yet. If the lookup fails the value stays 0, so it is retried on
        // every call and Y values go uncorrected meanwhile.
        if (cachedStatusBarHeight == 0) {
            try {
                // Reads the resource id of status_bar_height from the platform's internal dimen
                // class, then converts that dimension to pixels through this view's resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object instance = c.newInstance();
                Field field = c.getField("status_bar_height");
                int sbar = field.getInt(instance);
                cachedStatusBarHeight = getResources().getDimensionPixelSize(sbar);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return cachedStatusBarHeight;
    }

    /**
     * 设置 小悬浮窗View的 布局参数
     *
     * @param params 布局参数
     */
    public void setParams(WindowManager.LayoutParams params) {
        // Only the reference is kept; drags change its x and y in place and pass it back to
        // updateViewLayout.
        windowParams = params;
    }
}
