/*
 * Dismisses its dialog and does nothing else, so permissions stay as they were.
 */
package app.listeners;

import android.content.DialogInterface;

/**
 * The permission dialog's negative button: it only closes the dialog.
 */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public PermissionCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
