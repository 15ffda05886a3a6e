/*
 * Adds change notification to SmoothCheckBox by overriding setChecked, which both taps and code go
 * through.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common;

import android.content.Context;
import android.util.AttributeSet;

import common.CheckedListener;

/**
 * A round check box that tells its listener of every change.
 */
public class CircleCheckBox extends SmoothCheckBox {
    private CheckedListener listener;

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(CheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // changed is computed before super.setChecked overwrites checked, so setting the current
        // value again tells the listener nothing.
        boolean changed = checked != this.checked;
        super.setChecked(checked);
        if (changed && listener != null) {
            listener.onCheckedChanged(checked);
        }
    }
}
