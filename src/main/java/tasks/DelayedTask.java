/*
 * Runs one of three delayed actions chosen by kind, casting owner to the type that action needs;
 * an owner of another type makes run throw ClassCastException.
 */
package tasks;

import android.view.View;
import android.view.WindowManager;

import app.floating.FloatingTouchListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * Posted runnables. kind 9: the bubble's long press (owner FloatingTouchListener); kind 10: the
 * service's hold runnable that shows the delete target (owner FloatingService); kind 15: the end
 * of DialerActivity's double-back window.
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 9: {
                // Held long enough: the close area is live for the moves that follow.
                FloatingTouchListener listener = (FloatingTouchListener) this.owner;
                listener.isCloseVisible = true;
                listener.service.holdRunnable.run();
                return;
            }
            case 10: {
                // Shows the delete target at the bottom centre of the screen.
                FloatingService service = (FloatingService) this.owner;
                service.hiddenLayout.setVisibility(View.VISIBLE);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.hiddenLayout.getLayoutParams();
                // Centres the target horizontally; e.g. screen width 1080 and target width 200
                // give x = 440.
                params.x = (service.screenSize.x - service.hiddenLayout.getWidth()) / 2;
                // Lifts the target's bottom edge dpToPx() pixels above the screen's bottom; e.g.
                // screen height 2000, target height 150 and a margin of 20 give y = 1830.
                params.y = service.screenSize.y - (service.hiddenLayout.getHeight() + service.dpToPx());
                // Changing the params object alone does not move an attached window;
                // updateViewLayout applies the new position.
                service.windowManager.updateViewLayout(service.hiddenLayout, params);
                return;
            }
            // Any kind other than 9 and 10 ends up here, not only 15.
            default:
                ((DialerActivity) this.owner).doubleBackToExitPressedOnce = false;
                return;
        }
    }
}
