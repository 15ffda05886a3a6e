// Stand-in for uCrop's horizontal wheel: a ticked strip that reports horizontal drags in pixels.
package wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    private final ScrollListener listener;
    private final Paint paint = new Paint();
    private float lastX, offset;

    public WheelView(Context context, ScrollListener listener) {
        super(context);
        this.listener = listener;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Unlike uCrop, which reports a scroll start on the first nonzero move, this stub
                // reports it on every touch-down.
                listener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // The listener is called with no null check, unlike uCrop, which skips listener
                // calls when none is set.
                listener.onScroll(x - lastX);
                offset += x - lastX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onScrollEnd();
                break;
        }
        lastX = x;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 10 * getResources().getDisplayMetrics().density;
        for (float x = offset % step; x < getWidth(); x += step) {
            canvas.drawLine(x, getHeight() / 4f, x, getHeight() * 3 / 4f, paint);
        }
    }
}
