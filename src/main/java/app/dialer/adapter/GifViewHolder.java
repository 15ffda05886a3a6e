package app.dialer.adapter;

import android.view.View;
import android.widget.ImageView;

import app.animation.V_2;

/**
 * Fields stay null until GifAdapter's f assigns them after construction.
 */
public final class GifViewHolder extends V_2 {
    public ImageView downloadIcon;
    public ImageView thumbnail;

    public GifViewHolder(View view) {
        super(view);
    }
}
