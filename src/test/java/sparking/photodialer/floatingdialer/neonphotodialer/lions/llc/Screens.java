/*
 * Helpers for Robolectric screen tests: await polls a condition while running main-looper work,
 * row forces a list to lay out, withText searches the window's views, and next reads the next
 * activity a screen started.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for work on other threads, a list's rows, a view by its text, the screen an activity opened. */
public final class Screens {
    /** Idles the main looper until the condition holds (the network, the downloads, Glide and the contacts load answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 20 ms, about 6 seconds in all; the sleep lets other threads
        // progress, and idle runs whatever they posted to the main thread.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The row at a position of a list laid out on a 480x800 screen (a hidden list lays out no rows by itself). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A position that does not fit in the 800-pixel height has no holder, and this line then
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view on the screen whose text holds text. */
    public static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Matching is case-insensitive containment, and with no match get(0) throws.
        return found.get(0);
    }

    /** The class name of the next activity a started, or null. */
    public static String next(Activity a) {
        // Each call consumes the intent it returns, so a second call gives the activity started
        // after it.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
