/*
 * Handles the crop screen's two scroll wheels and shows the zoom level for an UCropActivity stored
 * in target. With kind 1, scrolling rotates Q about the crop centre and updates the angle label.
 * With any other kind, scrolling scales Q in steps derived from its scale range. For either kind,
 * onScrollStart calls Q.e() and onScrollEnd wraps the image back inside the crop bounds, so a
 * gesture runs start, scroll and then end. showZoomPercent writes the given scale as a whole
 * percentage into the activity's a0 label.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import cropview.TransformListener;
import wheel.ScrollListener;

import java.util.Locale;

/**
 * Implements both the crop view's transform callback and the wheel's scroll callback, so one
 * object can serve as a wheel listener and as Q's listener q.
 */
public final class CropGestureHandler implements TransformListener, ScrollListener {
    /**
     * Built with kind 4 and a null target, so the target must be assigned before any callback
     * runs, because each callback casts and dereferences it.
     */
    public static final CropGestureHandler defaultInstance = new CropGestureHandler();
    /**
     * Public and non-final, so it can be assigned after construction; every method casts it to
     * UCropActivity.
     */
    public Object target;
    /**
     * Only 1 selects rotation in onScroll; all other values select scaling.
     */
    public final int kind;

    public CropGestureHandler() {
        this.kind = 4;
    }

    @Override
    public void onScroll(float delta) {
        switch (this.kind) {
            case 1: {
                // Rotation wheel: rotate the image around the crop centre and refresh the angle label
                GestureCropImageView cropView = ((UCropActivity) this.target).Q;
                // Wheel distance is turned into degrees at 42 units per degree, so a delta of 84
                // rotates the image by 2 degrees.
                float angle = delta / 42.0f;
                RectF cropRect = cropView.B;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                // A zero delta leaves the matrix and the label untouched.
                if (angle != 0.0f) {
                    Matrix matrix = cropView.n;
                    matrix.postRotate(angle, centerX, centerY);
                    cropView.setImageMatrix(matrix);
                    TransformListener listener = cropView.q;
                    if (listener != null) {
                        float[] values = cropView.m;
                        matrix.getValues(values);
                        double skew = values[1];
                        matrix.getValues(values);
                        // radians to degrees
                        float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                        TextView angleText = ((UCropActivity) ((CropGestureHandler) listener).target).Z;
                        if (angleText != null) {
                            angleText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(currentAngle)));
                        }
                    }
                }
                return;
            }
            default: {
                // Scale wheel: zoom in or out around the crop centre
                UCropActivity uCropActivity = (UCropActivity) this.target;
                // When zooming in, the target scale is the current scale plus delta steps. Each
                // step is one 15000th of the scale range: with a range of 1 to 10, a step is
                // 0.0006, and a delta of 500 adds 0.3. That absolute target goes to i.
                if (delta > 0.0f) {
                    GestureCropImageView cropView = uCropActivity.Q;
                    float currentScale = cropView.getCurrentScale();
                    float scaleStep = (uCropActivity.Q.getMaxScale() - uCropActivity.Q.getMinScale()) / 15000.0f;
                    float targetScale = (delta * scaleStep) + currentScale;
                    RectF cropRect = cropView.B;
                    cropView.i(targetScale, cropRect.centerX(), cropRect.centerY());
                    return;
                }
                // Zero or negative deltas use the same target, but h takes a factor relative to
                // the current scale. From 2.0, a delta of -500 with the range above gives 1.7, so
                // the factor is 0.85. A delta of 0 gives a factor of 1.
                GestureCropImageView cropView = uCropActivity.Q;
                float currentScale = cropView.getCurrentScale();
                float scaleStep = (uCropActivity.Q.getMaxScale() - uCropActivity.Q.getMinScale()) / 15000.0f;
                float targetScale = (delta * scaleStep) + currentScale;
                RectF cropRect = cropView.B;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                // A step that would drop below the minimum scale is discarded, not clamped, so the
                // image stays at its current scale.
                if (targetScale >= cropView.getMinScale()) {
                    cropView.h(targetScale / cropView.getCurrentScale(), centerX, centerY);
                }
                return;
            }
        }
    }

    @Override
    public void onScrollEnd() {
        // Both kinds end a gesture the same way, by pulling the image back inside the crop bounds
        // once scrolling stops.
        switch (this.kind) {
            case 1:
                ((UCropActivity) this.target).Q.setImageToWrapCropBounds(true);
                return;
            default:
                ((UCropActivity) this.target).Q.setImageToWrapCropBounds(true);
                return;
        }
    }

    @Override
    public void onScrollStart() {
        // Both kinds call Q.e() before any scroll deltas arrive.
        switch (this.kind) {
            case 1:
                ((UCropActivity) this.target).Q.e();
                return;
            default:
                ((UCropActivity) this.target).Q.e();
                return;
        }
    }

    public void showZoomPercent(float scale) {
        UCropActivity uCropActivity = (UCropActivity) this.target;
        TextView textView = uCropActivity.a0;
        if (textView != null) {
            // The scale is multiplied by 100 and truncated, not rounded, so 1.257 shows as "125%";
            // nothing is shown when a0 is null.
            textView.setText(String.format(Locale.getDefault(), "%d%%", new Object[]{Integer.valueOf((int) (scale * 100.0f))}));
        }
    }

    public CropGestureHandler(UCropActivity uCropActivity, int kind) {
        this.kind = kind;
        this.target = uCropActivity;
    }
}
