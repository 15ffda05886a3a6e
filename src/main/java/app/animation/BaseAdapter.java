/*
 * Narrows RecyclerView's two-argument onCreateViewHolder to a one-argument hook. The final
 * override drops viewType, so subclasses cannot vary rows by type.
 */
package app.animation;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list adapter base: one view type, rows made by onCreateViewHolder(ViewGroup).
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<ViewHolder> {
    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup);

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateViewHolder(viewGroup);
    }
}
