package app.theme.ui;

/**
 * Empty base of ViewClickObservable.
 */
public class ViewClickBase {
}
