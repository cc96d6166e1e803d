/*
 * Full-screen container activity that shows a gift fragment. Creation and each new intent post a
 * reset task to the main thread's handler, and every resume logs a Flurry "callback" event. Back
 * presses are ignored, so the screen is left only through its own content or by finishing the
 * activity.
 */
package com.garleren.ringtonecolorcall.pkg0.pkg4.pkg3.pkg2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.flurry.android.FlurryAgent;

import app.device.support.ContainerResetRetryTask;
import app.device.support.ContainerResetTask;

import com.garleren.ringtonecolorcall.R;
import com.garleren.ringtonecolorcall.pkg0.pkg2.GiftCallBackActivity;

import java.util.HashMap;
import java.util.Map;

public class CallBackContainerActivity extends FragmentActivity {

    /**
     * Static entry point that gives other classes, such as the posted tasks, a way to show the
     * fragment through this activity.
     */
    public static void loadGiftFragment(CallBackContainerActivity activity) {
        activity.showGiftFragment();
    }

    /**
     * Returns its argument unchanged.
     */
    public static String identity(String s) {
        return s;
    }

    /**
     * Overridden without calling super, so the back key neither finishes the activity nor pops
     * fragments.
     */
    @Override
    public void onBackPressed() {
        // Don't do anything.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.xml_hs_fhynanyd_hfqqgfhp_htsyfnsjw);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A no-argument Handler binds to the calling thread's looper, here the main thread.
        // Posting defers the task until after onCreate has returned.
        new Handler().post(new ContainerResetTask(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, so the task posted next sees it and
        // not the one that first created the activity.
        setIntent(intent);
        new Handler().post(new ContainerResetRetryTask(this));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Logs the event on every resume, so returning from the background counts as another page
        // show.
        super.onResume();
        Map<String, String> map = new HashMap<>();
        map.put("callback", "page_show");
        FlurryAgent.logEvent("callback", map);
    }

    public void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Replaces whatever is in the container with a new GiftCallBackActivity fragment.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state has been
     * saved, and any other exception is swallowed.
     */
    public final void showGiftFragment() {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.id_hs_wtty_kwfrjqfdtzy, new GiftCallBackActivity()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }


}
