/*
 * Sets the contract for making instances without a constructor, with a shared guard that rejects
 * types that can never be instantiated.
 */
package app.reflect;

import java.lang.reflect.Modifier;

/**
 * Makes an instance of a class without its constructor.
 */
public abstract class Allocator {

    public abstract Object allocate(Class<?> cls) throws Exception;

    /**
     * Interfaces and abstract classes cannot be instantiated.
     */
    public static void checkType(Class<?> cls) {
        int modifiers = cls.getModifiers();
        // Interfaces are checked first because their modifiers also carry ABSTRACT; in the other
        // order an interface would get the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }
}
