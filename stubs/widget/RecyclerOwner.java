// Stand-in for an ads SDK internal component held by AppComponents (the int is R8's merged-class selector).
package widget;

public final class RecyclerOwner {
    public RecyclerOwner(int kind) {
    }
}
