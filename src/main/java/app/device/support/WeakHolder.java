/*
 * Holds a value through a weak reference, so the holder does not keep the value alive. set must be
 * called before get, because get reads the reference without a null check. isReferenceAlive and
 * clear both handle an unset holder.
 */
package app.device.support;

import java.lang.ref.WeakReference;

public class WeakHolder<V> {
    public WeakReference<V> ref;
    public V get() {
        return ref.get();
    }
    
    public void set(V v) {
        ref = new WeakReference<>(v);
    }
    
    public boolean isReferenceAlive() {
        if (ref != null) {
            if (ref.get() != null) {
                return true;
            }
        }
        return false;
    }
    
    public void clear() {
        if (ref != null) {
            ref.clear();
            ref = null;
        }
    }
}
