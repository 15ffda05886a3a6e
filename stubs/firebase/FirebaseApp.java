// Stands in for Firebase's default app: options from the app's settings, the database component.
package firebase;

import android.app.ActivityThread;
import android.content.Context;

import database.DatabaseComponent;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final FirebaseOptions options = new FirebaseOptions();
    /** The app's components. */
    public final ComponentRegistry d = new ComponentRegistry();

    private FirebaseApp(Context context) {
        // The system property firebase.database.url, when set, replaces the string resource.
        options.databaseUrl = System.getProperty("firebase.database.url", context.getString(R.string.firebase_database_url));
        d.add(DatabaseComponent.class, new DatabaseComponent());
    }

    /** The default app, made on first use from the running application's settings. */
    public static synchronized FirebaseApp getInstance() {
        // Firebase throws IllegalStateException when the default app was not initialized.
        if (instance == null) {
            instance = new FirebaseApp(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** Nothing deletes the stand-in's app, so there is nothing to check. */
    public void checkNotDeleted() {
    }
}
