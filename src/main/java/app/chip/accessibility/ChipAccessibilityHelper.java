/*
 * Presents a chip to accessibility services as virtual nodes through ExploreByTouchHelper. The
 * close icon is listed only while it exists and is visible. Its node gets a spoken label, the
 * icon's touch bounds and a click action. Any action performed on that node is forwarded to the
 * chip's close-icon click. Every other id gets an empty node.
 */
package app.chip.accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * chip2 is the host view handed to the superclass, while chip is the one whose close icon,
     * text and drawable are read; the two arguments may be different objects.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    // Virtual view 0 is the chip itself, 1 is its close icon.
    @Override
    public final void getVisibleVirtualViews(List<Integer> arrayList) {
        // Id 0 is listed on every call, whatever the close icon's state.
        arrayList.add(0);
        Rect rect = new Rect();
        Chip chip = this.chip;
        // The close icon is exposed only when it exists and is visible.
        if (chip.getCloseIcon() != null && chip.isCloseIconVisible()) {
            arrayList.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat nodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.unwrap();
        // Every id other than 1 gets an empty description and zero-size bounds.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(new Rect());
            return;
        }
        Chip chip = this.chip;
        // An explicit close-icon description wins. Otherwise the label is formatted from a string
        // resource with the chip text, using "" when the text is null or empty. trim drops the
        // whitespace left around a blank insert.
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131755145, text).trim());
        }
        RectF bounds = new RectF();
        ((ChipDrawable) chip.getChipDrawable()).getCloseIconTouchBounds(bounds);
        accessibilityNodeInfo.setBoundsInParent(new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        nodeInfoWrapper.addAction(AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // Always returning INVALID_ID means touch exploration never maps a screen point to either
        // virtual view, so they are reached only through traversal.
        return INVALID_ID;
    }

    @Override
    public final boolean onPerformActionForVirtualView(int i, int action, Bundle arguments) {
        // The action code is not checked: any action on id 1 calls performCloseIconClick and
        // returns its result, and every other id returns false.
        return i == 1 && chip.performCloseIconClick();
    }
}
