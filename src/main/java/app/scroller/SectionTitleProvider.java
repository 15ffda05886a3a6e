/*
 * Lets a fast scroller ask the adapter for a label for each list position.
 */
package app.scroller;

/**
 * An adapter that names the section of a position, shown in the fast-scroll bubble.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
