// Stand-in for uCrop's aspect ratio label: shows t:u (ratio r = t / u), or "Original" when r is 0.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AspectRatioTextView extends TextView {
    public float r, t, u;

    public AspectRatioTextView(Context context, float x, float y) {
        super(context);
        t = x;
        u = y;
        r = y == 0 ? 0 : x / y;
        setGravity(Gravity.CENTER);
        s();
    }

    public void s() {
        setText(r == 0 ? "Original" : (int) t + ":" + (int) u);
    }
}
