package app.call;

/**
 * Declares no fields or methods.
 */
public class UnusedPlaceholder {
}
