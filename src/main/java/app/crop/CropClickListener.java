/*
 * Routes clicks from the crop screen's controls to UCropActivity's crop view Q, and action chooses
 * the behaviour. Action 0 selects an aspect-ratio tile, 1 rotates the image back to zero degrees,
 * 2 turns it a quarter turn, and any other value passes an unselected view's id to G. Both
 * rotation branches turn Q's own matrix n about the centre of its crop rectangle B. They refresh
 * the angle label Z through the listener q when one is set, then wrap the image back inside the
 * crop bounds. The ratio branch needs the activity's list Y to hold every ratio tile so that
 * exactly one stays selected.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import cropview.CropView;
import cropview.TransformListener;

import java.util.Iterator;
import java.util.Locale;

/**
 * A single listener class serves many controls, and the action value given at construction fixes
 * which branch of onClick runs.
 */
public final class CropClickListener implements View.OnClickListener {
    public final UCropActivity activity;
    /**
     * 0, 1 and 2 select their own branches; every other value falls through to the default branch.
     */
    public final int action;

    public CropClickListener(UCropActivity uCropActivity, int action) {
        this.action = action;
        this.activity = uCropActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        UCropActivity uCropActivity = this.activity;
        switch (action) {
            case 0: {
                // The clicked view must be a group whose first child is the AspectRatioTextView,
                // or the casts throw.
                ViewGroup viewGroup = (ViewGroup) view;
                CropView cropView = uCropActivity.Q;
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) viewGroup.getChildAt(0);
                if (view.isSelected()) {
                    // Tapping the selected ratio again flips it
                    if (aspectRatioTextView.r != 0.0f) {
                        float previous = aspectRatioTextView.t;
                        aspectRatioTextView.t = aspectRatioTextView.u;
                        aspectRatioTextView.u = previous;
                        // The two sides swap and the ratio becomes the new first side over the old
                        // one: with t = 4 and u = 3, the values become t = 3, u = 4 and r = 0.75.
                        aspectRatioTextView.r = aspectRatioTextView.t / previous;
                    }
                    aspectRatioTextView.s();
                }
                // The ratio is applied on every click, whether or not the tile was already
                // selected, and the image is then pulled back inside the new crop bounds.
                cropView.setTargetAspectRatio(aspectRatioTextView.r);
                uCropActivity.Q.setImageToWrapCropBounds(true);
                // Only a newly chosen tile changes the selection, and the reference comparison
                // leaves just the clicked group selected.
                if (!view.isSelected()) {
                    Iterator iterator = uCropActivity.Y.iterator();
                    while (iterator.hasNext()) {
                        ViewGroup ratioView = (ViewGroup) iterator.next();
                        ratioView.setSelected(ratioView == viewGroup);
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Undo the current rotation
                GestureCropImageView cropView = uCropActivity.Q;
                // The current angle is negated so that postRotate cancels it: at 30 degrees the
                // matrix is turned by -30.
                float angle = -cropView.getCurrentAngle();
                RectF cropRect = cropView.B;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                if (angle != 0.0f) {
                    // The view's matrix is changed in place and then set back on the view, so the
                    // new image position comes from n itself.
                    Matrix matrix = cropView.n;
                    matrix.postRotate(angle, centerX, centerY);
                    cropView.setImageMatrix(matrix);
                    // The listener must be a CropGestureHandler whose target is an UCropActivity,
                    // or the casts below throw.
                    TransformListener listener = cropView.q;
                    if (listener != null) {
                        float[] values = cropView.m;
                        matrix.getValues(values);
                        // Index 1 of the values is the x skew, which is minus the sine of the
                        // rotation times the scale, and index 0 is the cosine times the scale.
                        // Negating atan2 of the pair therefore gives the angle in (-180, 180].
                        double skew = values[1];
                        matrix.getValues(values);
                        // radians to degrees
                        float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                        TextView angleText = ((UCropActivity) ((CropGestureHandler) listener).target).Z;
                        if (angleText != null) {
                            // The angle is shown with one decimal and a degree sign in the default
                            // locale, so 12.34 becomes "12.3°", or "12,3°" where a comma is the
                            // decimal mark.
                            angleText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(currentAngle)));
                        }
                    }
                }
                uCropActivity.Q.setImageToWrapCropBounds(true);
                return;
            }
            case 2: {
                // Rotate by a quarter turn
                GestureCropImageView cropView = uCropActivity.Q;
                // With a fixed 90 the check below always passes, and the turns add up: from 100
                // degrees one more click makes the label read -170.0°.
                float angle = 90;
                RectF cropRect = cropView.B;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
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
                uCropActivity.Q.setImageToWrapCropBounds(true);
                return;
            }
            default:
                // Clicks on an already selected control are ignored; only an unselected control
                // passes its view id to G.
                if (!view.isSelected()) {
                    int id = view.getId();
                    Bitmap.CompressFormat compressFormat = UCropActivity.i0;
                    uCropActivity.G(id);
                }
                return;
        }
    }
}
