/*
 * Handles taps in DialerActivity: action 0 plays feedback and appends the tapped key's text to the
 * number field, and any other action dismisses the activity's dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * The action value fixed at construction selects the branch in onClick.
 */
public final class DialerClickListener implements View.OnClickListener {
    public final int action;
    public final DialerActivity activity;

    public DialerClickListener(DialerActivity dialerActivity, int action) {
        this.action = action;
        this.activity = dialerActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DialerActivity dialerActivity = this.activity;
        switch (action) {
            case 0: {
                int dialerIndex = DialerActivity.DEFAULT_INDEX;
                dialerActivity.playFeedback();
                TextView textView = (TextView) view;
                // The whole field text is rebuilt with the key appended at the end, so tapping "5"
                // on "55" gives "555".
                dialerActivity.mobileNumberField.setText(dialerActivity.mobileNumberField.getText().toString() + textView.getText().toString());
                return;
            }
            default:
                dialerActivity.dialog.dismiss();
                return;
        }
    }
}
