/*
 * Hides the service's dial panel on an ACTION_OUTSIDE event and consumes it; every other event
 * returns false so the touched view handles it as usual.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;

/**
 * Touch listener of the floating dial panel: a touch outside the panel hides it.
 */
public final class PanelToucher implements View.OnTouchListener {
    public final FloatingService service;

    public PanelToucher(FloatingService service, int kind) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.service.dialPanel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
