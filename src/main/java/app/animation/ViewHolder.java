/*
 * Gives adapters a public constructor that wraps any inflated row view.
 */
package app.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseAdapter.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View view) {
        super(view);
    }
}
