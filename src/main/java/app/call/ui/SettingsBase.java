/*
 * Empty public class that CallSettings extends; it adds no members.
 */
package app.call.ui;

public class SettingsBase {
}
