package app.listeners;

import android.view.View;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

public final class DialerLongClickListener implements View.OnLongClickListener {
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
        // Returning true consumes the long press, so the plain click does not also fire.
        switch (action) {
            case 0:
                // A stored number replaces what was typed, not appended. An empty slot shows a
                // message and leaves the field unchanged.
                if (!dialerActivity.contactNumber7.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber7);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 1:
                if (!dialerActivity.contactNumber8.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber8);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 2:
                if (!dialerActivity.contactNumber9.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber9);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 3:
                // The plus sign is appended to whatever is already typed.
                dialerActivity.numberField.setText(dialerActivity.numberField.getText().toString() + "+");
                return true;
            case 4: {
                int dialerIndex = DialerActivity.DEFAULT_INDEX;
                // Feedback plays before the field is cleared.
                dialerActivity.playFeedback();
                dialerActivity.numberField.setText("");
                return true;
            }
            case 5:
                if (!dialerActivity.contactNumber1.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber1);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 6:
                if (!dialerActivity.contactNumber2.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber2);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 7:
                if (!dialerActivity.contactNumber3.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber3);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 8:
                if (!dialerActivity.contactNumber4.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber4);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            case 9:
                if (!dialerActivity.contactNumber5.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber5);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
            default:
                if (!dialerActivity.contactNumber6.equalsIgnoreCase("")) {
                    dialerActivity.numberField.setText(dialerActivity.contactNumber6);
                } else {
                    dialerActivity.showMessage(dialerActivity.getString(2131755232));
                }
                return true;
        }
    }
}
