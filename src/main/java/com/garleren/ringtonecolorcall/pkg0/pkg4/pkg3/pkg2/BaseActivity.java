/*
 * Base activity that fixes the startup order for its subclasses: full-screen flags, then the
 * layout, then the presenter, then initView, initListener and initData. The presenter comes from
 * the subclass's Provider get(). It is bound to this activity in onCreate, and its weak reference
 * is cleared in onDestroy. On each resume the activity checks whether the device shows an
 * on-screen navigation bar and, if so, hides the system bars.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.device.support.Provider;
import app.device.support.WeakHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public abstract class BaseActivity<V, P extends WeakHolder> extends AppCompatActivity implements Provider<P> {
    public static float counter = 301.0F;
    public static boolean flag = true;
    /**
     * Set in onCreate and read again in onDestroy. Subclasses can use it from initView onward.
     */
    public P presenter;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    /**
     * Empty hook, called after initView, so listeners can be attached to views that already exist.
     */
    public void initListener() {
    }

    /**
     * Applied before setContentView in onCreate, so the first layout pass already runs without the
     * status bar.
     */
    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        // The layout is set before initView so that views can be found there. initData
        // runs last, after the views are ready.
        setContentView(getLayoutId());
        // get() must not return null, since the next line dereferences it. This activity is
        // attached only when the holder reports no live reference.
        presenter = get();
        if (!presenter.isReferenceAlive()) {
            presenter.set(this);
        }
        initView();
        initListener();
        initData(savedInstanceState);

    }

    /**
     * Decides whether an on-screen navigation bar exists. The framework resource
     * config_showNavigationBar is read first; an id of 0 means the resource is missing, and the
     * answer stays false.
     */
    @Override
    public void onResume() {
        super.onResume();
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        Resources rs = getResources();
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
            counter += 1.0F;
            flag = !flag;
            counter += 1.0F;
        }
        // The qemu.hw.mainkeys system property overrides the resource setting
        try {
            // SystemProperties is a hidden framework class, so it is reached through reflection.
            // Any failure is swallowed and the resource result stands; for example, the resource
            // says true and the lookup throws, so the bars are still hidden.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            counter += 1.0F;
            flag = !flag;
            counter += 1.0F;
            Method m = systemPropertiesClass.getMethod("get", String.class);
            counter += 1.0F;
            flag = !flag;
            counter += 1.0F;
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            counter += 1.0F;
            flag = !flag;
            counter += 1.0F;
            // Any value other than "1" or "0", including null, leaves the resource result
            // unchanged.
            if ("1".equals(navBarOverride)) {
                counter += 1.0F;
                flag = !flag;
                counter += 1.0F;
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                counter += 1.0F;
                flag = !flag;
                counter += 1.0F;
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        // Runs on every resume, so the bars are hidden again each time the activity returns to the
        // foreground.
        if (hasNavigationBar) {
            hideSystemUi(getWindow());
        }
    }

    /**
     * On KitKat and later the sticky immersive flag lets a swipe show the bars briefly, after
     * which they hide again. Older versions use low-profile mode with the bars hidden.
     */
    public void hideSystemUi(Window window) {
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            counter += 1.0F;
            flag = !flag;
            counter += 1.0F;
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE // for new api versions.
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
    }

    @Override
    public void onPause() {
        super.onPause();
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
    }

    /**
     * Clears the presenter's weak reference and nulls the field, so the holder stops pointing at
     * this destroyed activity. This relies on onCreate having set presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
        WeakReference reference = presenter.ref;
        if (reference != null) {
            reference.clear();
            presenter.ref = null;
        }
        counter += 1.0F;
        flag = !flag;
        counter += 1.0F;
    }

}
