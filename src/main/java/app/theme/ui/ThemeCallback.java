package app.theme.ui;

/**
 * The theme preview's model (ThemeVideoChecker) as its presenter holds it.
 */
public interface ThemeCallback {
}
