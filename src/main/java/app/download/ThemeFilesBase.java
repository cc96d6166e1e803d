/*
 * Empty base class that ThemeFiles extends; it adds no behavior.
 */
package app.download;

public class ThemeFilesBase{
}
