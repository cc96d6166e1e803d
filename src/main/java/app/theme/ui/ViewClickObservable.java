/*
 * Turns clicks on a view into an RxJava Observable source. The constructor installs this object as
 * the view's click listener, subscribe stores the emitter, and each later click is sent as onNext.
 * Clicks made before the first subscribe are dropped.
 */
package app.theme.ui;

import android.util.Log;
import android.view.View;

public class ViewClickObservable extends ViewClickBase implements io.reactivex.ObservableOnSubscribe<View>, View.OnClickListener {
    public static float floatCounter;
    public static boolean flag;
    public io.reactivex.ObservableEmitter<View> emitter;

    static {
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0d);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__FsogYlco2=" + 'f');
        Log.d("UnusedCode", "m_bfklvo5013=" + true);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_FsogYlcobfklvo70=" + true);
        floatCounter = 625.0f;
        flag = true;
    }

    public ViewClickObservable(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<View> e) {
        floatCounter += 1.0f;
        floatCounter += 1.0f;
        flag = !flag;
        floatCounter += 1.0f;
        floatCounter += 1.0f;
        this.emitter = e;
        floatCounter += 1.0f;
        floatCounter += 1.0f;
        flag = !flag;
        floatCounter += 1.0f;
        floatCounter += 1.0f;
    }

    @Override
    public void onClick(View v) {
        // Once the subscriber disposes, clicks are dropped. The stream is never completed from
        // here.
        if (this.emitter != null && !this.emitter.isDisposed()) {
            this.emitter.onNext(v);
        }
    }
}
