/*
 * Holds a read-only map from each of the nine primitive class objects, void included, to its
 * wrapper class, for example int.class to Integer.class; it is built once when the class is
 * initialized.
 */
package app.reflect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveTypes {
    /**
     * Raw Map: get with a non-primitive class such as String.class returns null, and any put
     * throws UnsupportedOperationException.
     */
    public static final Map primitiveToWrapper;
    static {
        // Capacity 16 holds the nine entries without resizing, since a HashMap grows only past 16
        // × 0.75 = 12 entries.
        HashMap<Class<?>, Class<?>> wrapperByPrimitive = new HashMap<>(16);
        HashMap<Class<?>, Class<?>> primitiveByWrapper = new HashMap<>(16);
        // The TYPE fields are the primitive Class objects, distinct from the wrapper classes, so
        // int.class and Integer.class are two separate keys.
        Class<Boolean> booleanType = Boolean.TYPE;
        wrapperByPrimitive.put(booleanType, Boolean.class);
        primitiveByWrapper.put(Boolean.class, booleanType);
        wrapperByPrimitive.put(Byte.TYPE, Byte.class);
        primitiveByWrapper.put(Byte.class, Byte.TYPE);
        Class<Character> charType = Character.TYPE;
        wrapperByPrimitive.put(charType, Character.class);
        primitiveByWrapper.put(Character.class, charType);
        Class<Double> doubleType = Double.TYPE;
        wrapperByPrimitive.put(doubleType, Double.class);
        primitiveByWrapper.put(Double.class, doubleType);
        Class<Float> floatType = Float.TYPE;
        wrapperByPrimitive.put(floatType, Float.class);
        primitiveByWrapper.put(Float.class, floatType);
        Class<Integer> intType = Integer.TYPE;
        wrapperByPrimitive.put(intType, Integer.class);
        primitiveByWrapper.put(Integer.class, intType);
        Class<Long> longType = Long.TYPE;
        wrapperByPrimitive.put(longType, Long.class);
        primitiveByWrapper.put(Long.class, longType);
        Class<Short> shortType = Short.TYPE;
        wrapperByPrimitive.put(shortType, Short.class);
        primitiveByWrapper.put(Short.class, shortType);
        Class<Void> voidType = Void.TYPE;
        wrapperByPrimitive.put(voidType, Void.class);
        primitiveByWrapper.put(Void.class, voidType);
        primitiveToWrapper = Collections.unmodifiableMap(wrapperByPrimitive);
        Collections.unmodifiableMap(primitiveByWrapper);
    }
}
