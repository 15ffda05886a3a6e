// Stands in for a loading-dialog library: a dialog fragment that turns through its image frames.
package loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/** cornerRadius, iconSize, dialogSize and padding are in dp. */
public class LoadingDialog extends DialogFragment {
    /** Drawable ids of the frames, shown in turn. */
    public List<Integer> imageIds;
    public boolean cancelable;
    /** Dim behind the dialog, 0 to 1. */
    public float dimAmount;
    /** View property the frame turns on, e.g. "rotationX". */
    public String animationProperty;
    public int backgroundColor;
    /** Opacity of the background, 0 to 1. */
    public float backgroundAlpha;
    public int cornerRadius;
    public int borderColor;
    public int iconSize;
    public int dialogSize;
    public int padding;

    private ObjectAnimator animator;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        float dp = getResources().getDisplayMetrics().density;
        final ImageView image = new ImageView(getActivity());
        image.setImageResource(imageIds.get(0));
        FrameLayout frame = new FrameLayout(getActivity());
        int pad = (int) (padding * dp);
        frame.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setAlpha((int) (backgroundAlpha * 255));
        background.setCornerRadius(cornerRadius * dp);
        background.setStroke((int) dp, borderColor);
        frame.setBackground(background);
        frame.addView(image, new FrameLayout.LayoutParams((int) (iconSize * dp), (int) (iconSize * dp), Gravity.CENTER));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(frame, new ViewGroup.LayoutParams((int) (dialogSize * dp), (int) (dialogSize * dp)));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(dimAmount);
        setCancelable(cancelable);

        // Each half turn shows the next frame.
        animator = ObjectAnimator.ofFloat(image, animationProperty, 0f, 180f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new AnimatorListenerAdapter() {
            private int frameIndex;

            @Override
            public void onAnimationRepeat(Animator animation) {
                frameIndex = (frameIndex + 1) % imageIds.size();
                image.setImageResource(imageIds.get(frameIndex));
            }
        });
        animator.start();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        animator.cancel();
        super.onDismiss(dialog);
    }
}
