/*
 * Empty base class that ConfigPrefs extends; it adds no behavior.
 */
package app.download;

public class PrefsBase{
}
