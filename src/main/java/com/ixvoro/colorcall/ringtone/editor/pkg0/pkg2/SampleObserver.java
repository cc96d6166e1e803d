/*
 * Throttles LiveData values: onChanged forwards a value to delegate only when more than
 * minIntervalMillis has passed since the last forwarded one, and drops the rest. For example, with
 * minIntervalMillis 500 and a value forwarded at time 1000, a value at 1400 is dropped, while one
 * at 1600 is forwarded and becomes the new reference time.
 */
package com.ixvoro.colorcall.ringtone.editor.pkg0.pkg2;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.placeholder.Placeholder;

public class SampleObserver<T> extends Placeholder implements Observer<T> {
    public static float countA;
    public static float countB;
    public long minIntervalMillis;
    public Observer<T> delegate;
    /**
     * Starts at 0, so the first value passes as soon as the wall-clock time exceeds
     * minIntervalMillis.
     */
    public long lastEmitTime = 0;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_exe0=").append(1196.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_con_mvkcc1=").append(1200).toString());
        Log.d("UnusedCode", new StringBuilder().append("m__CkwzvoYl2=").append(1190.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cobfob5013=").append("m_cobfob5013").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_CkwzvoYlcobfob70=").append('e').toString());
        countA = 301.0F;
        countB = 733.0F;
    }

    @Override
    public void onChanged(@Nullable T t) {
        ++countA;
        ++countB;
        ++countA;
        long now = System.currentTimeMillis();
        ++countA;
        ++countB;
        ++countA;
        // Drop values that arrive within the minimum interval of the last delivered one
        if (now - this.lastEmitTime <= this.minIntervalMillis) {
            return;
        }
        // Updated before the delegate call, so a new interval starts even if the delegate throws;
        // delegate must be non-null once a value gets this far.
        this.lastEmitTime = now;
        ++countA;
        ++countB;
        ++countA;
        this.delegate.onChanged(t);
        ++countA;
        ++countB;
        ++countA;
    }
}
