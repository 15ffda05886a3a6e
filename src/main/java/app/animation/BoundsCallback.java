/*
 * Exposes a layout's children and edge offsets so bounds checks can measure views through this
 * interface alone.
 */
package app.animation;

import android.view.View;

/**
 * What a bounds check asks of a layout: its children and the edges of the parent and of a child.
 */
public interface BoundsCallback {
    View getChildAt(int position);

    int getChildCount();

    int getOffset();

    int getTopOffset(View view);

    int getBottomOffset(View view);
}
