package B1;

import android.content.DialogInterface;

/**
 * The permission dialog's negative button: it only closes the dialog.
 */
public final class e_2 implements DialogInterface.OnClickListener {
    public e_2(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
