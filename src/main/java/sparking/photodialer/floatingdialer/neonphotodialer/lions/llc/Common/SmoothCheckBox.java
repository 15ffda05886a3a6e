/*
 * Draws its own round box, an outlined grey ring when clear and a filled ring with a white tick
 * when checked. Taps flip the state through setChecked, so any subclass override of setChecked
 * sees them too.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box: a tap toggles it before the click listener runs.
 */
public class SmoothCheckBox extends View {
    /**
     * Public so CircleCheckBox can compare against it before calling super.setChecked.
     */
    public boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so taps reach performClick even when no click listener is set.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Going through setChecked, not the field, lets subclass overrides see taps as well as
        // changes made in code.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 24dp square, which resolveSize adjusts to the parent's limits.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Stroke width is size/12, and the radius subtracts it so the stroke stays inside: at 48
        // px the radius is 24 − 4 = 20.
        float radius = size / 2 - size / 12;
        paint.setStrokeWidth(size / 12);
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        paint.setColor(checked ? Color.rgb(0, 150, 136) : Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        if (checked) {
            // left and top are the corner of a centred size-by-size square; the tick's points are
            // fractions of size, so the tick scales with the box.
            float left = getWidth() / 2f - size / 2, top = getHeight() / 2f - size / 2;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawLine(left + size * 0.28f, top + size * 0.52f, left + size * 0.44f, top + size * 0.68f, paint);
            canvas.drawLine(left + size * 0.44f, top + size * 0.68f, left + size * 0.72f, top + size * 0.36f, paint);
        }
    }
}
