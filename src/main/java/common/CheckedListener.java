/*
 * CircleCheckBox calls this only when its state actually flips, passing the new state.
 */
package common;

/**
 * Told when a CircleCheckBox is checked or unchecked.
 */
public interface CheckedListener {
    void onCheckedChanged(boolean checked);
}
