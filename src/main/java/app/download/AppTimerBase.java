/*
 * Empty base class that AppUseTime extends; it declares no fields or methods.
 */
package app.download;

public class AppTimerBase{

}
