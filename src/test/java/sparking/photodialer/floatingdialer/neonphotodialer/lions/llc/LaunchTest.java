package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void launcherReadsTheDatabaseAndOpensTheDialerAfterTheVideo() throws Exception {
        ActivityController<DialerPlayer> controller = Robolectric.buildActivity(DialerPlayer.class).setup();
        DialerPlayer player = controller.get();
        for (int i = 0; i < 100 && DialerPlayer.adUnitId == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("placeholder-launch-interstitial", DialerPlayer.adUnitId);

        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), next.getComponent().getClassName());
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, next).setup().get();
        assertEquals(0, dialer.mobileNumberField.length());
    }
}
