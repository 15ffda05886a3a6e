/*
 * Row holder for one font choice; FontAdapter assigns radioButton after inflating the row.
 */
package app.dialer.adapter;

import android.view.View;

import app.animation.ViewHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.liquidradiobutton.LiquidRadioButton;

public final class FontHolder extends ViewHolder {
    public LiquidRadioButton radioButton;

    public FontHolder(View view) {
        super(view);
    }
}
