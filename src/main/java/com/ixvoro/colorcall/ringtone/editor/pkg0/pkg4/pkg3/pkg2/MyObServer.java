/*
 * Lifecycle observer whose two handlers, bound to ON_RESUME and ON_PAUSE through OnLifecycleEvent,
 * have empty bodies, so registering it on a Lifecycle changes no state.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.pkg4.pkg3.pkg2;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.placeholder.Placeholder;

public class MyObServer extends Placeholder implements LifecycleObserver
{
    static
    {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WiYlCobfob60=")
                .append("m_Hqfxx_execon_mvkcc_WiYlCobfob60").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mv0=").append(1838.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_kcc_WiYlCobfob71=").append("m_kcc_WiYlCobfob71").toString());
    }
    /**
     * Called on each resume of an observed lifecycle; it does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void connectListener() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void disconnectListener() {
    }
}
