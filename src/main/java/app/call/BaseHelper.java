package app.call;

/**
 * Empty base of PhoneCallHelper and ServiceRunningChecker.
 */
public class BaseHelper {
}
