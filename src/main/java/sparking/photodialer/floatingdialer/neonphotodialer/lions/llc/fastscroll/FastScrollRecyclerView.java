/*
 * Adds a fast-scroll thumb, an optional track and a title bubble to a RecyclerView, and turns
 * drags near its right edge into jumps to adapter positions. onInterceptTouchEvent claims a down
 * touch in the right-hand strip by setting dragging. onTouchEvent then maps each later event's y
 * to a position, scrolls there and redraws, and clears dragging on up or cancel. draw reads
 * dragging, dragPosition and the scroll range, extent and offset on every frame, so the thumb
 * follows both drags and ordinary scrolling.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.scroller.SectionTitleProvider;

/**
 * A RecyclerView with a scroll track at its right edge. Dragging on the track scrolls the list,
 * and the bubble shows the adapter's section title of the position reached.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; every size below is multiplied by it so the track, thumb, bubble and text
     * keep their physical size across screen densities.
     */
    private final float dp;
    private boolean hideScrollbar = true;
    private boolean bubbleVisible;
    private boolean trackVisible = true;
    private boolean dragging;
    /**
     * Set only while dragging over a non-empty adapter; draw looks up the bubble's title for this
     * position.
     */
    private int dragPosition;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        thumbPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * dp);
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setHideScrollbar(boolean hideScrollbar) {
        this.hideScrollbar = hideScrollbar;
        invalidate();
    }

    public void setBubbleVisible(boolean bubbleVisible) {
        this.bubbleVisible = bubbleVisible;
    }

    public void setTrackVisible(boolean trackVisible) {
        this.trackVisible = trackVisible;
        invalidate();
    }

    private boolean scrollable() {
        return computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Returning when nothing can scroll also guarantees that range - extent is positive below,
        // so the thumb's top never divides by zero.
        if ((hideScrollbar && !dragging) || !scrollable()) {
            return;
        }
        float left = getWidth() - 8 * dp;
        if (trackVisible) {
            canvas.drawRect(left, 0, getWidth(), getHeight(), trackPaint);
        }
        int range = computeVerticalScrollRange(), extent = computeVerticalScrollExtent();
        // The thumb's share of the height equals the visible share of the content, with a 48 dp
        // floor; e.g. height 1000 px, extent 1000, range 10000 at density 2 gives max(96, 100) =
        // 100 px.
        float thumbHeight = Math.max(48 * dp, getHeight() * (float) extent / range);
        // Maps offset 0..range-extent onto 0..height-thumbHeight, so at full scroll the thumb's
        // bottom meets the view's bottom.
        float top = (getHeight() - thumbHeight) * computeVerticalScrollOffset() / (range - extent);
        canvas.drawRect(left, top, getWidth(), top + thumbHeight, thumbPaint);
        if (dragging && bubbleVisible && getAdapter() instanceof SectionTitleProvider) {
            String title = ((SectionTitleProvider) getAdapter()).getSectionTitle(dragPosition);
            float radius = 28 * dp, cx = left - radius - 8 * dp;
            // Centres the bubble on the thumb but clamps it so the whole circle stays between the
            // view's top and bottom.
            float cy = Math.min(Math.max(top + thumbHeight / 2, radius), getHeight() - radius);
            canvas.drawCircle(cx, cy, radius, thumbPaint);
            canvas.drawText(title, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The touch strip is 24 dp wide, three times the 8 dp track, and a drag starts only if the
        // list can scroll.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() >= getWidth() - 24 * dp && scrollable()) {
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        } else if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            // E.g. y = 250 on a 1000 px view with 41 items: fraction 0.25, position (int) (0.25 *
            // 40) = 10; the clamp keeps moves above or below the view at the first or last item.
            float fraction = Math.min(Math.max(event.getY() / getHeight(), 0f), 1f);
            dragPosition = (int) (fraction * (getAdapter().getItemCount() - 1));
            scrollToPosition(dragPosition);
        }
        invalidate();
        return true;
    }
}
