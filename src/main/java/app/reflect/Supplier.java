/*
 * Single method that returns an object and takes no arguments.
 */
package app.reflect;

public interface Supplier {
    Object get();
}
