package app.main.call.core;

import android.os.Build;

/**
 * Tells the phone maker's ROM from Build.MANUFACTURER, for ROMs that need a longer wait before the
 * call screen opens.
 */
public class RomChecker {
    public static int checkCount;

    public static boolean isRom(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Xiaomi's MIUI holds back activity starts from the background as OPPO and VIVO do. */
    public static boolean isSpecialRom() {
        return isRom("Xiaomi");
    }
}
