// Stand-in for uCrop's wheel scroll listener.
package wheel;

public interface ScrollListener {
    /**
     * uCrop's listener also passes the total distance scrolled; this stub passes only the delta.
     */
    void onScroll(float delta);

    void onScrollEnd();

    void onScrollStart();
}
