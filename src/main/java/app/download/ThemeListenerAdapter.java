/*
 * Stores a ThemeCallback while extending WeakHolder of ThemeItem and implementing ThemeObserver;
 * each construction raises the static createCounter by two.
 */
package app.download;

import app.device.support.WeakHolder;
import app.theme.ui.ThemeCallback;
import app.theme.ui.ThemeItem;
import app.theme.ui.ThemeObserver;

/**
 * 主题监听器
 */

public class ThemeListenerAdapter extends WeakHolder<ThemeItem> implements ThemeObserver {

    public static float createCounter = 619.0F;

    public ThemeCallback model;

    public ThemeListenerAdapter(ThemeCallback listener) {
        createCounter += 1.0F;
        this.model = listener;
        createCounter += 1.0F;
    }
}
