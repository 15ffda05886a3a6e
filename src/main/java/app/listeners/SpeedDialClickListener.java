/*
 * Handles the two buttons of SpeedDialActivity's contact dialog: action 0 opens ContactActivity
 * and then closes the dialog, and any other action only closes it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ContactActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SpeedDialActivity;

/**
 * The action value fixed at construction selects the branch in onClick.
 */
public final class SpeedDialClickListener implements View.OnClickListener {
    public final int action;
    public final SpeedDialActivity activity;

    public SpeedDialClickListener(SpeedDialActivity speedDialActivity, int action) {
        this.action = action;
        this.activity = speedDialActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SpeedDialActivity speedDialActivity = this.activity;
        switch (action) {
            case 0:
                // The Intent uses the activity's own activity field as its Context, and the dialog
                // is closed only after the new screen is requested.
                speedDialActivity.startActivity(new Intent(speedDialActivity.activity, ContactActivity.class));
                speedDialActivity.contactDialog.dismiss();
                return;
            default:
                speedDialActivity.contactDialog.dismiss();
                return;
        }
    }
}
