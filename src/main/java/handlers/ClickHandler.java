/*
 * Routes clicks for three screens through one class. kind picks the branch, and owner must be the
 * type that branch casts to. The panel key appends a digit, and the two OK buttons close their
 * dialogs.
 */
package handlers;

import android.view.View;
import android.widget.TextView;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.ContactActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;

/**
 * kind 7: a key of the floating dial panel (owner FloatingService); kind 8: OK of ContactActivity's
 * "select contact" dialog; kind 9: OK of SelectGifActivity's error dialog.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 7 or 8 falls to default and is handled as 9.
        switch (this.kind) {
            case 7: {
                // Appends the key's text to the panel's number.
                FloatingService service = (FloatingService) this.owner;
                service.playFeedback();
                // The key's label is appended, so the clicked view must be a TextView: pressing 5
                // when the field shows 98 gives 985.
                service.numberField.setText(service.numberField.getText().toString() + ((TextView) view).getText().toString());
                return;
            }
            case 8:
                ((ContactActivity) this.owner).selectDialog.dismiss();
                return;
            default:
                ((SelectGifActivity) this.owner).exitDialog.dismiss();
                return;
        }
    }
}
