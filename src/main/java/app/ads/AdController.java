package app.ads;

/**
 * The native ad a screen shows; destroy() releases it when the screen goes. No ad ever loads here,
 * so there is nothing to release.
 */
public class AdController {
    public void destroy() {
    }
}
