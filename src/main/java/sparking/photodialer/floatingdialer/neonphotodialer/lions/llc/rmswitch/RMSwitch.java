/*
 * Keeps a public copy of the checked state and reports every setChecked call to the observers in
 * switchObservers, in list order, after the platform state and the field have been updated.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import java.util.List;

/**
 * A switch that tells every observer in switchObservers of each change.
 */
public class RMSwitch extends Switch {
    /** Told of each change of a switch's state. */
    public interface SwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean checked);
    }

    public boolean checked;
    public List<SwitchObserver> switchObservers;

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        this.checked = checked;
        // A null list skips reporting; observers also hear repeated calls that leave the state
        // unchanged.
        if (switchObservers != null) {
            for (SwitchObserver observer : switchObservers) {
                observer.onCheckStateChange(this, checked);
            }
        }
    }
}
