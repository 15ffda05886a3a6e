package app.dialer.adapter;

import android.view.View;
import android.widget.ImageView;

import app.animation.ViewHolder;

/**
 * Fields stay null until GifAdapter's onCreateViewHolder assigns them after construction.
 */
public final class GifViewHolder extends ViewHolder {
    public ImageView downloadIcon;
    public ImageView thumbnail;

    public GifViewHolder(View view) {
        super(view);
    }
}
