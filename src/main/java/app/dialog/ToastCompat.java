/*
 * Shows a toast. Below Android O, it first uses reflection to replace the toast's internal handler
 * with a SafeHandler, so that exceptions thrown while the toast's messages are dispatched are
 * logged instead of propagating. The static block looks up the two private fields once. show then
 * reads the toast's mTN object and its mHandler, wraps the handler, and writes the wrapper back
 * before calling show.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.reflect.Field;

public class ToastCompat {

    public static Field tnField;
    public static Field handlerField;

    static {
        // If this lookup fails, the fields stay null. show's reflection then throws
        // NullPointerException, which its catch logs, and the toast is shown without the wrapper.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast toast;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O
            toast = Toast.makeText(context, text, duration);
        } else {
            toast = Toast.makeText(context, text, duration);
            try {
                Object tn = tnField.get(toast);
                Handler preHandler = (Handler) handlerField.get(tn);
                handlerField.set(tn, new SafeHandler(preHandler));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        toast.show();
    }

    public static void show(Context context, @StringRes int resId, int duration) {
        // Resolves the string resource, then delegates to the CharSequence overload.
        show(context, context.getResources().getText(resId), duration);
    }

    /**
     * An Android Handler subclass which wraps another Handler
     * and catches any Exception that happens while
     * dispatching messages.
     */
    private static class SafeHandler extends Handler {
        public Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage runs the message's own callback, or else handleMessage,
                // which forwards to the wrapped handler.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }
}
