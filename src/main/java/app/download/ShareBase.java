/*
 * Empty base class that ShareHelper extends; it adds no behavior.
 */
package app.download;

public class ShareBase{
}
