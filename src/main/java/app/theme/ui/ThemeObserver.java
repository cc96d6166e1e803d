package app.theme.ui;

/**
 * The theme preview's presenter (ThemeListenerAdapter).
 */
public interface ThemeObserver {
}
