/*
 * Creates an instance of a requested class by invoking a stored static Method with the class and
 * Object.class as arguments, after Allocator.checkType.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypedMethodInvoker extends Allocator {
    public final Method method;

    public TypedMethodInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object allocate(Class<?> cls) throws IllegalAccessException, InvocationTargetException {
        Allocator.checkType(cls);
        return this.method.invoke(null, new Object[]{cls, Object.class});
    }
}
