/*
 * Sends the user from the permission dialog to this app's system settings page.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

/**
 * The permission dialog's positive button: it closes the dialog and opens the app's page in the
 * system settings, where the permissions can be granted.
 */
public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final DialerActivity activity;

    public PermissionSettingsListener(DialerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The package URI is built from the app's own package name, so the settings page is always
        // this app's; the dialog is dismissed first so it is gone when the user comes back.
        this.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.activity.getPackageName(), null)));
    }
}
