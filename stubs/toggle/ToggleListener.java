// Stand-in for the toggle library's switch listener: told the new state after a tap.
package toggle;

public interface ToggleListener {
    void onToggled(boolean on);
}
