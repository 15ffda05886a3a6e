// Stand-in for uCrop's crop image view: an image placed by matrix n under a crop frame B of a chosen aspect ratio.
package cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CropView extends ImageView {
    public final Matrix n = new Matrix();
    public final float[] m = new float[9];
    public final RectF B = new RectF();
    public TransformListener q;
    private final Paint paint = new Paint();
    private float ratio, minScale = 1, maxScale = 10;

    public CropView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        n.getValues(m);
        return (float) Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        n.getValues(m);
        return (float) -Math.toDegrees(Math.atan2(m[Matrix.MSKEW_X], m[Matrix.MSCALE_X]));
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Scales by deltaScale around (px, py). */
    public void h(float deltaScale, float px, float py) {
        // No limit check here; uCrop's CropImageView drops steps that would pass its min or max
        // scale.
        if (deltaScale != 0) {
            n.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(n);
            if (q != null) {
                q.showZoomPercent(getCurrentScale());
            }
        }
    }

    /** Zooms to scale around (px, py), up to the maximum scale. */
    public void i(float scale, float px, float py) {
        if (scale <= maxScale) {
            h(scale / getCurrentScale(), px, py);
        }
    }

    /** Cancels running animations; nothing animates here. */
    public void e() {
    }

    /** Ratio 0 takes the image's own ratio. Sets the crop frame centred in the view and the scale limits. */
    public void setTargetAspectRatio(float ratio) {
        this.ratio = ratio;
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight(), r = ratio > 0 ? ratio : dw / dh;
        float pad = getWidth() / 20f, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        if (w / h > r) {
            w = h * r;
        } else {
            h = w / r;
        }
        B.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        minScale = Math.max(w / dw, h / dh);
        maxScale = minScale * 10;
        invalidate();
    }

    /** Scales up and moves the image until it covers the crop frame (at once; animate is not used). */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable d = getDrawable();
        if (d == null || B.isEmpty()) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        Matrix inverse = new Matrix();
        RectF r = new RectF(B);
        n.invert(inverse);
        inverse.mapRect(r);
        float f = Math.max(r.width() / dw, r.height() / dh);
        if (f > 1) {
            n.postScale(f, f, B.centerX(), B.centerY());
            r.set(B);
            n.invert(inverse);
            inverse.mapRect(r);
        }
        float[] shift = {Math.max(0, r.right - dw) + Math.min(0, r.left), Math.max(0, r.bottom - dh) + Math.min(0, r.top)};
        n.mapVectors(shift);
        n.postTranslate(shift[0], shift[1]);
        setImageMatrix(n);
    }

    /** The part of the image under the crop frame, at the image's own resolution. */
    public Bitmap crop() {
        if (B.isEmpty()) {
            return ((BitmapDrawable) getDrawable()).getBitmap();
        }
        float s = getCurrentScale();
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(B.width() / s)), Math.max(1, Math.round(B.height() / s)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1 / s, 1 / s);
        canvas.translate(-B.left, -B.top);
        canvas.concat(n);
        getDrawable().draw(canvas);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setTargetAspectRatio(ratio);
        Drawable d = getDrawable();
        if (d != null) {
            n.setScale(minScale, minScale);
            n.postTranslate(B.centerX() - d.getIntrinsicWidth() * minScale / 2, B.centerY() - d.getIntrinsicHeight() * minScale / 2);
            setImageMatrix(n);
            if (q != null) {
                q.showZoomPercent(minScale);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dim and frame are drawn by this view itself; uCrop draws them, with a grid, in a
        // separate OverlayView.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), B.top, paint);
        canvas.drawRect(0, B.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, B.top, B.left, B.bottom, paint);
        canvas.drawRect(B.right, B.top, getWidth(), B.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(B, paint);
    }
}
