/*
 * Tests DialerPlayer, the launcher, against the stub server started once for the whole class. The
 * cases cover reading the ad unit id from the database, opening DialerActivity when the video
 * completes, and ignoring database answers after the launcher is destroyed. They also cover
 * requesting ads only once, the no-network snackbar, and failing on a database URL with a path or
 * with none. adUnitId is static, so tests that wait on it reset it to null first.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.await;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.withText;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import database.DatabaseException;
import firebase.FirebaseApp;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once before any test, and every launcher in the class reads from it.
        TestServer.start();
    }

    @Test
    public void launcherReadsTheDatabaseAndOpensTheDialerAfterTheVideo() throws Exception {
        DialerPlayer.adUnitId = null;
        ActivityController<DialerPlayer> controller = Robolectric.buildActivity(DialerPlayer.class).setup();
        DialerPlayer player = controller.get();
        // The id comes from the stub server's database, so the test waits for it instead of
        // reading it straight away.
        await(() -> DialerPlayer.adUnitId != null);
        assertEquals("placeholder-launch-interstitial", DialerPlayer.adUnitId);

        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), next.getComponent().getClassName());
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, next).setup().get();
        // Opening from the launcher leaves the number field empty.
        assertEquals(0, dialer.mobileNumberField.length());
    }

    @Test
    public void aClosedLauncherNoLongerHearsTheDatabase() throws Exception {
        // Created and destroyed at once, so any database answer that reaches it later must be
        // ignored.
        DialerPlayer closed = Robolectric.buildActivity(DialerPlayer.class).create().destroy().get();
        // Reset after the first launcher so the wait below sees a fresh answer.
        DialerPlayer.adUnitId = null;
        DialerPlayer open = Robolectric.buildActivity(DialerPlayer.class).setup().get();
        await(() -> DialerPlayer.adUnitId != null);
        Thread.sleep(200);
        // The sleep and the idle give a late answer time to reach the closed launcher before its
        // flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(open.adRequested.get());
        assertFalse(closed.adRequested.get());
    }

    @Test
    public void loadAdsRunsOnceWhateverTheAdAnswers() throws Exception {
        DialerPlayer player = Robolectric.buildActivity(DialerPlayer.class).setup().get();
        DialerPlayer.loadAds(player);
        Object firstCallback = player.adCallback;
        DialerPlayer.loadAds(player);
        // A second loadAds keeps the first callback, so no second request is made.
        assertSame(firstCallback, player.adCallback);
        assertTrue(player.adRequested.get());
    }

    @Test
    public void withoutANetworkTheSnackbarAsksForOne() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launcher see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DialerPlayer player = Robolectric.buildActivity(DialerPlayer.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Check Your Internet Connection",
                ((TextView) withText(player, "Please Check Your Internet Connection")).getText().toString());
    }

    @Test
    public void aDatabaseUrlWithAPathOrNoneFails() {
        FirebaseApp app = FirebaseApp.getInstance();
        String url = app.options.databaseUrl;
        try {
            app.options.databaseUrl = url + "/dialer";
            assertLaunchFails("includes a path");
            app.options.databaseUrl = null;
            assertLaunchFails("Can't determine Firebase Database URL");
        } finally {
            // The finally restores the shared FirebaseApp's URL, so later tests still launch.
            app.options.databaseUrl = url;
        }
    }

    /**
     * Passes only on a DatabaseException whose message contains the given text; fail throws an
     * AssertionError, which the catch lets through, and any other exception also fails the test.
     */
    private static void assertLaunchFails(String message) {
        try {
            Robolectric.buildActivity(DialerPlayer.class).setup();
            fail("launch should fail: " + message);
        } catch (DatabaseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
