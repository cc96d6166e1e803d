package com.lib.base.app;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the one-pixel keep-alive activity that registers itself here, weakly, so it is not leaked.
 */
public class NetworkUtils {
    public static NetworkUtils instance;

    public Context context;
    public WeakReference<Activity> activity;

    public NetworkUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkUtils getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkUtils(context);
        }
        return instance;
    }

    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
