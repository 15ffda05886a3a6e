/*
 * Runs the launch path under Robolectric with native graphics. It starts the stub server, creates
 * DialerPlayer, idles the main looper until adUnitId arrives, fires the video's completion
 * listener by hand and then builds the activity named in the intent the launcher started. After
 * each stage screenshot draws the window's root view into a bitmap and writes it as a PNG.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: opens the launcher with the stub server running, lets the video complete as
 * the host would, follows the app to DialerActivity and saves a screenshot of each screen under
 * target/screenshots. Run alone (mvn test -Dtest=AppStart); the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestServer.start();
        DialerPlayer player = Robolectric.buildActivity(DialerPlayer.class).setup().get();
        // At most 100 passes of 50 ms, about five seconds, and each idle runs callbacks posted to
        // the main thread; if the id never arrives the loop ends without failing and the test goes
        // on.
        for (int i = 0; i < 100 && DialerPlayer.adUnitId == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screenshot(player, "1-launch");
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(player).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        // The class is taken from the intent, so the test follows whichever screen the launcher
        // opened instead of naming one.
        Activity dialer = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(dialer, "2-" + dialer.getClass().getSimpleName());
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // Sizes are raised to at least 1 because createBitmap throws on a zero width or height,
        // which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
