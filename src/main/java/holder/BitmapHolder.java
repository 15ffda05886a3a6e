/*
 * Holds cross-screen state in statics that last as long as the process. Any screen may read or
 * overwrite them, so a value holds whatever the last writer left.
 */
package holder;

import android.graphics.Bitmap;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

/**
 * The app's shared state, kept in static fields between screens.
 */
public final class BitmapHolder {
    /** The speed-dial slot "1".."9" the contact picker is filling. */
    public static String selectedSlot = "";
    /** The contact picked in ContactActivity. */
    public static String selectedName = "";
    public static String selectedNumber = "";
    /** Whether the floating dialer is switched on in the settings. */
    public static boolean floatingEnabled;
    /** Path of the last cropped photo. */
    public static String imagePath;
    /** Counts saves; every third one tries the interstitial. */
    public static int clickCounter;
    /** The last rendered preview. */
    public static Bitmap bitmap;
    /** Key shape previews and the key backgrounds that go with them, by the same position. */
    public static final int[] keyBackgrounds = {R.drawable.key_bg_1, R.drawable.key_bg_2, R.drawable.key_bg_3,
            R.drawable.key_bg_4, R.drawable.key_bg_5, R.drawable.key_bg_6};
    /**
     * The two arrays must keep the same length and order, since one position indexes both.
     */
    public static final int[] keyIcons = {R.drawable.key_icon_1, R.drawable.key_icon_2, R.drawable.key_icon_3,
            R.drawable.key_icon_4, R.drawable.key_icon_5, R.drawable.key_icon_6};

    /** The file name a GIF link is cached under: its last path segment. */
    public static String getFileName(String link) {
        // Keeps everything after the last slash: a/b/cat.gif gives cat.gif, and a link with no
        // slash is returned whole because lastIndexOf gives -1.
        return link.substring(link.lastIndexOf('/') + 1);
    }
}
