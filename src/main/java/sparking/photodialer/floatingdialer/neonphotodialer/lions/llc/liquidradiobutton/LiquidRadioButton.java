/*
 * Subclasses RadioButton without adding behaviour; the constructor only passes context and
 * attributes on to the platform class.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.liquidradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The radio button of the settings dialogs.
 */
public class LiquidRadioButton extends RadioButton {
    public LiquidRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
