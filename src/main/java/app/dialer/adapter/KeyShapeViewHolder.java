package app.dialer.adapter;

import android.view.View;
import android.widget.ImageView;

import app.animation.ViewHolder;

/**
 * Fields stay null until KeyShapeAdapter's onCreateViewHolder assigns them after construction.
 */
public final class KeyShapeViewHolder extends ViewHolder {
    public ImageView checkIcon;
    public ImageView preview;

    public KeyShapeViewHolder(View view) {
        super(view);
    }
}
