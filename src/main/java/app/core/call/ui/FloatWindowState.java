package app.core.call.ui;

import android.view.View;
import android.view.WindowManager;

/**
 * The small floating window shown over other apps, and the window manager it was added with.
 */
public class FloatWindowState {
    public static int opCount;
    public static int stepCount;
    public static int roundCount;
    public static View floatView;
    public static WindowManager windowManager;
}
