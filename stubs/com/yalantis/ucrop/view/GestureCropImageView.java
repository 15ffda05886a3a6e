// Stand-in for uCrop's gesture crop view: a CropView the user pans with a finger.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.view.MotionEvent;

import cropview.CropView;

public class GestureCropImageView extends CropView {
    private float lastX, lastY;

    public GestureCropImageView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pans only; uCrop's view also pinch-zooms, double-tap zooms and rotates.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                n.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(n);
                break;
            case MotionEvent.ACTION_UP:
                setImageToWrapCropBounds(true);
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
