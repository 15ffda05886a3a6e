/*
 * Creates an instance of a requested class by invoking a stored static Method with two arguments,
 * the class and the stored int boxed as an Integer, after Allocator.checkType.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodInvoker extends Allocator {
    public final Method method;
    public final int value;

    public StaticMethodInvoker(Method method, int value) {
        this.method = method;
        this.value = value;
    }

    @Override
    public final Object allocate(Class<?> cls) throws IllegalAccessException, InvocationTargetException {
        Allocator.checkType(cls);
        return this.method.invoke(null, new Object[]{cls, Integer.valueOf(this.value)});
    }
}
