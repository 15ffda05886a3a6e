/*
 * Carries a single public owner field and no behaviour.
 */
package support;

/**
 * The listener an item animator reports finished holders to; owner is the RecyclerView it serves.
 */
public class AnimatorListener {
    public Object owner;
}
