/*
 * Forwards a ThemeManager's load result to every listener registered on it. Before forwarding a
 * success or a failure, it clears the manager's loading flag, so each listener already sees
 * loading as false when it is called.
 */
package app.call;

public class ListenerBroadcaster implements ThemeManager.ThemesLoadListener {
    public final ThemeManager registry;

    public ListenerBroadcaster(ThemeManager registry) {
        this.registry = registry;
    }

    @Override
    public void onLoaded() {
        ThemeManager.setLoading(registry, false);
        for (ThemeManager.ThemesLoadListener l : ThemeManager.getListeners(registry)) {
            l.onLoaded();
        }
    }

    @Override
    public void onLoadFailed(boolean networkAvailable) {
        ThemeManager.setLoading(registry, false);
        for (ThemeManager.ThemesLoadListener l : ThemeManager.getListeners(registry)) {
            l.onLoadFailed(networkAvailable);
        }
    }
}
