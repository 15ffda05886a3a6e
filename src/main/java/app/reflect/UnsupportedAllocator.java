/*
 * Allocator that never creates anything: every allocate call throws UnsupportedOperationException.
 */
package app.reflect;

public final class UnsupportedAllocator extends Allocator {
    @Override
    public final Object allocate(Class<?> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
