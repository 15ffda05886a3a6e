// Stand-in for an ads SDK internal store held by AppComponents (the int is R8's merged-class selector).
package storage;

public final class Store {
    public Store(int kind) {
    }
}
