/*
 * Checks what each owner of an interstitial does when its ad closes or fails to show, using
 * LoadedAd instead of a real ad. The load callbacks hand the ad to its owner, which keeps it and
 * gives it a content callback. The test fires that callback itself and then checks that the owner
 * dropped the ad and which screen, if any, was started.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ads.InterstitialContentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdCallback;
import ads.CompletionListener;
import app.listeners.AdLoadCallbacks;
import interstitial.AdHelper;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.KeyShapeActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /** An interstitial that loaded: it keeps the content callback its owner's load callbacks give it and notes a show. */
    public static final class LoadedAd extends AdHelper {
        /**
         * Null until the owner installs it in onLoaded; the test then calls it directly.
         */
        InterstitialContentCallback callback;
        /**
         * Set only by show, so a test can see that the owner asked to show the ad.
         */
        public boolean shown;

        @Override
        public void setContentCallback(InterstitialContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown = true;
        }
    }

    @Test
    public void closingAnInterstitialDropsItAndCarriesOnTheOwnersWay() {
        KeyShapeActivity shapes = Robolectric.buildActivity(KeyShapeActivity.class).setup().get();
        LoadedAd ad = new LoadedAd();
        new AdLoadCallbacks(shapes, 0).onLoaded(ad);
        // onLoaded stores the ad on the activity.
        assertSame(ad, shapes.adManagerHelper);
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(shapes.adManagerHelper);
        assertEquals(SettingActivity.class.getName(), shadowOf(shapes).getNextStartedActivity().getComponent().getClassName());
        // Closing the ad starts SettingActivity and finishes the key-shape screen.
        assertTrue(shapes.isFinishing());

        // Settings already went on to the dialer before it showed its ad: a failed show only drops it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LoadedAd settingsAd = new LoadedAd();
        new AdLoadCallbacks(settings, 2).onLoaded(settingsAd);
        // Cleared so that screens started during setup are not taken for one started by the
        // failure.
        shadowOf(settings).clearNextStartedActivities();
        settingsAd.callback.onAdFailedToShowFullScreenContent(null);
        assertNull(settings.adHelper);
        assertNull(shadowOf(settings).getNextStartedActivity());

        // The launch ad shows when the video ends; closing it opens the dialer.
        DialerPlayer player = Robolectric.buildActivity(DialerPlayer.class).get();
        LoadedAd launchAd = new LoadedAd();
        new AdCallback(player).onLoaded(launchAd);
        new CompletionListener(player).onCompletion(null);
        // The end of the video shows the loaded ad instead of moving straight on.
        assertTrue(launchAd.shown);
        launchAd.callback.onAdDismissedFullScreenContent();
        // Closing the launch ad drops it, opens DialerActivity and finishes the launcher.
        assertNull(player.interstitialAd);
        assertEquals(DialerActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }
}
