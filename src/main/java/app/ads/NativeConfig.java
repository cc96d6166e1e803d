package app.ads;

import android.content.Context;

/**
 * Which kind of ad (native or interstitial) each place shows, from Remote Config.
 */
public class NativeConfig {
    public static final int TYPE_NATIVE = 1;
    public static int currentMode;
    public static int themeShowType;
    public static int backShowType;

    public static boolean isNative(int type) {
        return type == TYPE_NATIVE;
    }

    public static void loadConfig(Context context) {
        currentMode = AdConfig.getInt("native_mode");
        themeShowType = AdConfig.getInt("native_theme_type");
        backShowType = AdConfig.getInt("native_back_type");
    }
}
