/*
 * Handles long presses on DialerActivity's keys and fills the number field. Most actions map to
 * one stored speed-dial number: 5 to 9 give numbers 1 to 5, the default gives 6, and 0 to 2 give 7
 * to 9. An empty stored number shows a message instead. Action 3 appends "+" and action 4 plays
 * feedback and clears the field.
 */
package app.listeners;

import android.view.View;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * Every branch returns true, which marks the long press as consumed, so Android does not also
 * deliver a click to the same view.
 */
public final class DialerLongClickListener implements View.OnLongClickListener {
    /**
     * Key to slot mapping: 0, 1 and 2 select numbers 7, 8 and 9; 5 to 9 select numbers 1 to 5; any
     * other value selects number 6.
     */
    public final int action;
    public final DialerActivity activity;

    public DialerLongClickListener(DialerActivity dialerActivity, int action) {
        this.action = action;
        this.activity = dialerActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int action = this.action;
        DialerActivity dialerActivity = this.activity;
        switch (action) {
            case 0:
                // The stored number replaces the field's whole content rather than being appended.
                // The stored numbers must not be null, or equalsIgnoreCase throws.
                if (!dialerActivity.contact_number7.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number7);
                } else {
                    // The same message text is fetched by getString for every empty slot.
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 1:
                if (!dialerActivity.contact_number8.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number8);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 2:
                if (!dialerActivity.contact_number9.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number9);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 3:
                // The plus sign is added at the end of whatever is already typed, so "00" becomes
                // "00+".
                dialerActivity.mobileNumberField.setText(dialerActivity.mobileNumberField.getText().toString() + "+");
                return true;
            case 4: {
                int dialerIndex = DialerActivity.DEFAULT_INDEX;
                dialerActivity.playFeedback();
                // Unlike a slot lookup, clearing plays the feedback first and then empties the
                // field entirely.
                dialerActivity.mobileNumberField.setText("");
                return true;
            }
            case 5:
                if (!dialerActivity.contact_number1.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number1);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 6:
                if (!dialerActivity.contact_number2.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number2);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 7:
                if (!dialerActivity.contact_number3.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number3);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 8:
                if (!dialerActivity.contact_number4.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number4);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 9:
                if (!dialerActivity.contact_number5.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number5);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            default:
                if (!dialerActivity.contact_number6.equalsIgnoreCase("")) {
                    dialerActivity.mobileNumberField.setText(dialerActivity.contact_number6);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
        }
    }
}
