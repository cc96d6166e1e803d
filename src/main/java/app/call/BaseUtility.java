package app.call;

/**
 * Empty base of NetworkUtils.
 */
public class BaseUtility {
}
