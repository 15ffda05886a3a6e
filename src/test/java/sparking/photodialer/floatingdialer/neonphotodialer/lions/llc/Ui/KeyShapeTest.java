/*
 * Checks the key-shape picker: which row shows the check mark, what Done stores in the Dialer
 * preferences, and how Done shares its clicks with an interstitial ad. BitmapHolder.clickCounter
 * is static and shared between tests, so each test starts it at 0. open idles the main looper
 * before any rows are read.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.next;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialer.adapter.KeyShapeViewHolder;
import holder.BitmapHolder;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.InterstitialTest;

@RunWith(RobolectricTestRunner.class)
public class KeyShapeTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        BitmapHolder.clickCounter = 0;
        // Mode 0 is MODE_PRIVATE; this is the same Dialer file the screen reads and writes.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Dialer", 0);
    }

    @After
    public void glide() {
        Glide.tearDown();
    }

    private KeyShapeActivity open() {
        KeyShapeActivity a = Robolectric.buildActivity(KeyShapeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static KeyShapeViewHolder row(KeyShapeActivity a, int position) {
        // Returns null for a row not yet laid out; open idles first so the visible rows exist.
        return (KeyShapeViewHolder) a.rcy_shapes.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aTappedShapeIsSavedOnDone() {
        // The stored background at index 4 should put the check on row 4 alone.
        prefs.edit().putInt("dialer_key_bg", BitmapHolder.keyBackgrounds[4]).commit();
        KeyShapeActivity a = open();
        assertEquals(BitmapHolder.keyBackgrounds.length, a.rcy_shapes.getAdapter().getItemCount());
        for (int i = 0; i < BitmapHolder.keyBackgrounds.length; i++) {
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, row(a, i).checkIcon.getVisibility());
        }
        row(a, 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap saves at once: the background and icon from the same index 1, and the index itself
        // as dialer_pos.
        assertEquals(BitmapHolder.keyBackgrounds[1], prefs.getInt("dialer_key_bg", 0));
        assertEquals(BitmapHolder.keyIcons[1], prefs.getInt("dialer_key_icon", 0));
        assertEquals(1, prefs.getInt("dialer_pos", -1));
        assertEquals(View.VISIBLE, row(a, 1).checkIcon.getVisibility());
        assertEquals(View.GONE, row(a, 4).checkIcon.getVisibility());
        row(a, 1).itemView.performClick();
        // Tapping the checked row again clears its check; the third tap below selects it again, so
        // Done still saves index 1.
        assertEquals(View.GONE, row(a, 1).checkIcon.getVisibility());
        row(a, 1).itemView.performClick();

        a.doneButton.performClick();
        assertEquals(BitmapHolder.keyBackgrounds[1], prefs.getInt("dialer_key_bg", 0));
        assertEquals(BitmapHolder.keyIcons[1], prefs.getInt("dialer_key_icon", 0));
        assertEquals(SettingActivity.class.getName(), next(a));
    }

    @Test
    public void doneWithoutAPickSavesTheStoredPositionsPair() {
        // With no pick and just dialer_pos stored, Done writes the background and icon pair at
        // index 3.
        prefs.edit().putInt("dialer_pos", 3).commit();
        KeyShapeActivity a = open();
        a.doneButton.performClick();
        assertEquals(BitmapHolder.keyBackgrounds[3], prefs.getInt("dialer_key_bg", 0));
        assertEquals(BitmapHolder.keyIcons[3], prefs.getInt("dialer_key_icon", 0));
        assertEquals(SettingActivity.class.getName(), next(a));
    }

    @Test
    public void everyThirdDoneTriesTheInterstitialFirst() {
        // The counter after each Done runs 1, 2, then back to 0 on the third; with no ad ready,
        // every Done still goes to settings.
        int[] counters = {1, 2, 0};
        for (int counter : counters) {
            KeyShapeActivity a = open();
            a.doneButton.performClick();
            assertEquals(SettingActivity.class.getName(), next(a));
            assertEquals(counter, BitmapHolder.clickCounter);
        }
        BitmapHolder.clickCounter = 2;
        KeyShapeActivity a = open();
        // A ready ad at the third click is shown instead of moving on, so nothing starts and the
        // screen stays open.
        InterstitialTest.LoadedAd ad = new InterstitialTest.LoadedAd();
        a.adManagerHelper = ad;
        a.doneButton.performClick();
        assertEquals(true, ad.shown);
        assertNull(next(a));
        assertFalse(a.isFinishing());
        assertEquals(0, BitmapHolder.clickCounter);
    }
}
