// Stand-in for the toggle library's LabeledSwitch: a small ON/OFF switch; a tap flips it and tells its ToggleListener.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import toggle.ToggleListener;

public class LabeledSwitch extends View {
    /** On or off. */
    public boolean j;
    private int colorOn = Color.GREEN, colorOff = Color.WHITE, colorBorder = Color.GRAY, colorDisabled = Color.LTGRAY;
    private ToggleListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setColorOn(int color) {
        colorOn = color;
        invalidate();
    }

    public void setColorOff(int color) {
        colorOff = color;
        invalidate();
    }

    public void setColorBorder(int color) {
        colorBorder = color;
        invalidate();
    }

    public void setColorDisabled(int color) {
        colorDisabled = color;
        invalidate();
    }

    public void setOnToggledListener(ToggleListener listener) {
        this.listener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setOn(boolean on) {
        j = on;
        invalidate();
    }

    @Override
    public boolean performClick() {
        j = !j;
        invalidate();
        if (listener != null) {
            listener.onToggled(j);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (56 * dp), widthSpec), resolveSize((int) (28 * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), r = getHeight() / 2f;
        track.set(1, 1, w - 1, 2 * r - 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(!isEnabled() ? colorDisabled : j ? colorOn : colorOff);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorBorder);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(j ? colorOff : colorOn);
        canvas.drawCircle(j ? w - r : r, r, r - 4, paint);
        paint.setTextSize(r * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(j ? "ON" : "OFF", j ? (w - 2 * r) / 2 : (w + 2 * r) / 2, r * 1.3f, paint);
    }
}
