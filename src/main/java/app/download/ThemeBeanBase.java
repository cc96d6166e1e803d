/*
 * Empty base class that ThemeVideoChecker extends; it adds no behavior.
 */
package app.download;

public class ThemeBeanBase{
}
