/*
 * Exposes BaseTransientBottomBar's protected constructor so a custom content view can be shown as
 * a bottom bar.
 */
package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A bottom bar around a given content view; material's own Snackbar keeps its constructor private.
 */
public final class Snackbar extends BaseTransientBottomBar<Snackbar> {

    /**
     * Theme attributes for the content: when both resolve, the caller inflates the mtrl layout.
     */
    public static final int[] A = {
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
    };

    // Named in full: the superclass's nested ContentViewCallback would hide an import of it.
    public Snackbar(Context context, ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        // The content view and its callback go to BaseTransientBottomBar unchanged, which then
        // handles showing and animating the bar.
        super(context, parent, content, contentViewCallback);
    }
}
