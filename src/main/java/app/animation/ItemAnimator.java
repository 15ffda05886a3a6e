package app.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.H0_2;
import com.google.android.gms.internal.ads.jc;

import core.ItemInfo;
import helper.ViewCallback;
import support.AnimatorListener;

import java.util.ArrayList;

public abstract class ItemAnimator {

    public AnimatorListener mListener;
    public ArrayList listeners;

    public long removeDuration;
    public long addDuration;
    public long moveDuration;
    public long changeDuration;

    public abstract void animateRemove(ViewHolder holder);

    public abstract boolean animateChange(ViewHolder oldHolder,
                                          ViewHolder newHolder, ItemInfo preLayoutInfo, ItemInfo postLayoutInfo);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    /**
     * Does nothing unless mListener is set. The shadowed link is dropped only when no shadowing
     * holder remains, but the shadowing link is always cleared.
     */
    public final void endAnimation(ViewHolder holder) {
        if (mListener != null) {
            holder.setIsRecyclable(true);
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // Removal and recycling are skipped entirely when flag bit 16 is set on the holder.
            if ((holder.flags & 16) == 0) {
                View v = holder.itemView;
                RecyclerView recyclerView = (RecyclerView) mListener.owner;
                recyclerView.b0();
                jc childHelper = recyclerView.l;
                ViewCallback callback = (ViewCallback) childHelper.i;
                boolean removed = false;
                int index = ((RecyclerView) callback.owner).indexOfChild(v);
                // An index of -1 means the view is not a current child of the owning RecyclerView.
                if (index == -1) {
                    childHelper.B(v);
                    removed = true;
                } else if (((H0_2) childHelper.j).m(index)) {
                    ((H0_2) childHelper.j).s(index);
                    childHelper.B(v);
                    callback.removeViewAt(index);
                    removed = true;
                }
                // The holder is unscrapped and recycled only when the view was actually taken out
                // above.
                if (removed) {
                    ViewHolder viewHolder = RecyclerView.I(v);
                    recyclerView.i.unscrapView(viewHolder);
                    recyclerView.i.recycleViewHolderInternal(viewHolder);
                }
                recyclerView.c0(!removed);
                // A view that stayed in place but is temporarily detached is removed as a detached
                // view instead.
                if (!removed && holder.isTmpDetached()) {
                    recyclerView.removeDetachedView(v, false);
                }
            }
        }
    }

    /**
     * Skips ignored holders, holders with flag bit 4 set, and holders with no owning RecyclerView.
     */
    public static void recycleIfUnused(ViewHolder item) {
        final int flags = item.flags;
        if (!item.isIgnored() && (flags & 4) == 0) {
            final RecyclerView r = item.ownerRecyclerView;
            if (r != null)
                r.F(item);
        }
    }
}
