/*
 * Holds one object softly, so ref.get() returns null once memory pressure has cleared it.
 */
package app.dialog;

import java.lang.ref.SoftReference;

public class SoftHolder<T> {
    public SoftReference<T> ref;

    public SoftHolder(T object) {
        ref = new SoftReference<>(object);
    }
}
