package app.call;

/**
 * Empty base of ThemeManager.
 */
public class BaseLoader {
}
