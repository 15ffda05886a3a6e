/*
 * Handles long presses on dial-panel views, editing the service's number field in place. Both
 * modes return true, consuming the press so no click follows.
 */
package app.floating;

import android.view.View;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;

// Mode 0 appends "+" to the number, any other mode clears it.
public final class KeypadLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final FloatingService service;

    public KeypadLongClickListener(FloatingService floatingService, int mode) {
        this.mode = mode;
        this.service = floatingService;
    }
    @Override
    public boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                this.service.numberField.setText(this.service.numberField.getText().toString() + "+");
                return true;
            default:
                int defaultFlag = FloatingService.DEFAULT_FLAG;
                // The service's feedback plays before the number is cleared.
                this.service.playFeedback();
                this.service.numberField.setText("");
                return true;

        }

    }
}
