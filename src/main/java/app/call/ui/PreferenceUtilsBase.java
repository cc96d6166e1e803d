/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.call.ui;

public class PreferenceUtilsBase {
}
