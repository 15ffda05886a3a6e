/*
 * Creates an instance of a requested class by invoking a stored Method on a stored target, with
 * the class as the only argument, after passing the class to Allocator.checkType.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodInvoker extends Allocator {
    public final Method method;
    public final Object target;

    public InstanceMethodInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final Object allocate(Class<?> cls) throws IllegalAccessException, InvocationTargetException {
        Allocator.checkType(cls);
        return this.method.invoke(this.target, new Object[]{cls});
    }
}
