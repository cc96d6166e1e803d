/*
 * Declares an empty interface with no methods or constants.
 */
package app.call.ui;

public interface CallActionListener {
}
