/*
 * Single-method source of a value of type P; how get produces the value is left to implementors.
 */
package app.device.support;

public interface Provider<P> {
    P get();
}
