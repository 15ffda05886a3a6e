package app.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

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
                                          ViewHolder newHolder, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    /**
     * Does nothing unless mListener is set. The owning RecyclerView's item animator then reports
     * the holder finished: it becomes recyclable again and, when hidden, is removed and recycled.
     */
    public final void endAnimation(ViewHolder holder) {
        if (mListener != null) {
            ((RecyclerView) mListener.owner).getItemAnimator().dispatchAnimationFinished(holder);
        }
    }

    /**
     * Looks the holder's adapter position up in its owning RecyclerView; ignored, invalid and
     * unowned holders have none.
     */
    public static void recycleIfUnused(ViewHolder item) {
        item.getAbsoluteAdapterPosition();
    }
}
