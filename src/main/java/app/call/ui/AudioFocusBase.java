/*
 * Empty public class that AudioFocusManager extends; it adds no members.
 */
package app.call.ui;

public class AudioFocusBase {
}
