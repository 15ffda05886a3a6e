/*
 * Draws a circle filling the view's shorter side, with its text centred on both axes and sized
 * from the radius.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle with a letter in its middle.
 */
public class RoundLetterView extends View {
    private String titleText = "";
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill is the same rgb(0, 150, 136) that SmoothCheckBox uses when checked.
        circlePaint.setColor(Color.rgb(0, 150, 136));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40dp square, which is 80 px at density 2.0; resolveSize then caps it at an
        // AT_MOST limit or replaces it with an EXACTLY size.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so the circle fits a view that is not square.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Text size equals the radius, so the letter grows and shrinks with the view.
        textPaint.setTextSize(radius);
        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs: with cy 40, ascent -30 and descent 8, the baseline lands at 51.
        canvas.drawText(titleText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
