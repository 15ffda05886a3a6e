package app.dialer.adapter;

import android.view.View;
import android.widget.ImageView;

import app.animation.V_2;

/**
 * Fields stay null until KeyShapeAdapter's f assigns them after construction.
 */
public final class KeyShapeViewHolder extends V_2 {
    public ImageView checkIcon;
    public ImageView preview;

    public KeyShapeViewHolder(View view) {
        super(view);
    }
}
