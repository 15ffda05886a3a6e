/*
 * Checks that the dialer screen builds its keypad from the stored theme, font and key icon, and
 * that its menu starts the store, policy and settings screens. Each test first commits the Dialer
 * preferences and only then builds the activity, because the screen reads them while it is set up.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

@RunWith(RobolectricTestRunner.class)
public class DialerAppearanceTest {
    @After
    public void glide() {
        // Clears Glide's shared state so one test's images and requests do not reach the next.
        Glide.tearDown();
    }

    private static DialerActivity dialer(String theme, String font, int keyIcon, String gif, String image) {
        // commit writes at once, unlike apply, so the values are in place before the setup below
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Dialer", Context.MODE_PRIVATE).edit()
                .putString("dialer_theme", theme).putString("dialer_font", font).putInt("dialer_key_icon", keyIcon)
                .putString("dialer_gif", gif).putString("dialer_image", image).commit();
        return Robolectric.buildActivity(DialerActivity.class).setup().get();
    }

    private static String font(TextView view) {
        Typeface typeface = view.getTypeface();
        // The shadow records where a typeface came from; the checks below expect the asset path,
        // such as fonts/serif.ttf for the stored font serif.ttf.
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void eachThemeInflatesItsKeypadWithTheFontAndKeyBackground() {
        // Pairs each stored theme name with the layout it should inflate. The upper-case entry
        // expects the match to ignore case, and an unknown name falls back to the linear
        // left-to-right layout.
        Object[][] themes = {{"theme_linear_left_right", R.layout.theme_linear_left_right},
                {"theme_linear_right_left", R.layout.theme_linear_right_left},
                {"THEME_LINEAR_TOP_BOTTOM", R.layout.theme_linear_top_bottom},
                {"theme_linear_bottom_top", R.layout.theme_linear_bottom_top},
                {"theme_radial_left_right", R.layout.theme_radial_left_right},
                {"theme_radial_right_left", R.layout.theme_radial_right_left},
                {"theme_radial_top_bottom", R.layout.theme_radial_top_bottom},
                {"theme_radial_bottom_top", R.layout.theme_radial_bottom_top},
                {"no_such_theme", R.layout.theme_linear_left_right}};
        for (Object[] theme : themes) {
            DialerActivity dialer = dialer((String) theme[0], "serif.ttf", R.drawable.key_icon_2, "", "");
            // The theme name is the failure message, so a failing round names its theme.
            assertEquals((String) theme[0], (int) theme[1], dialer.view.getSourceLayoutResId());
            assertSame(dialer.view, dialer.keypadRoot.getChildAt(0));
            for (TextView view : new TextView[]{dialer.key1Text, dialer.key5Text, dialer.key9Text,
                    dialer.keyStarText, dialer.keyHashText, dialer.keyPlusText, dialer.mobileNumberField}) {
                assertEquals("fonts/serif.ttf", font(view));
            }
            // The stored key icon is expected as the background of the keys, of the zero key's
            // layout and of the call button alike.
            assertEquals(R.drawable.key_icon_2, shadowOf(dialer.key5Text.getBackground()).getCreatedFromResId());
            assertEquals(R.drawable.key_icon_2, shadowOf(dialer.keyStarText.getBackground()).getCreatedFromResId());
            assertEquals(R.drawable.key_icon_2, shadowOf(dialer.zeroKeylayout.getBackground()).getCreatedFromResId());
            assertEquals(R.drawable.key_icon_2, shadowOf(dialer.callButton.getBackground()).getCreatedFromResId());
            // Whatever the theme, this layout keeps a plain grey_100 background.
            assertEquals(dialer.getResources().getColor(R.color.grey_100),
                    ((ColorDrawable) dialer.linearLayout1.getBackground()).getColor());
        }
    }

    @Test
    public void menuOpensSettingsTheStoreAndThePolicy() {
        DialerActivity dialer = dialer("", "", 0, "", "");
        // Runs posted main-thread work before the menu is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        String store = "details?id=" + dialer.getPackageName();

        shadowOf(dialer).clickMenuItem(R.id.action_rate);
        // With activity checks off, every start is recorded, so the first rate tap shows the
        // market URI.
        assertEquals("market://" + store, shadowOf(dialer).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + store));
        shadowOf(dialer.getPackageManager()).addResolveInfoForIntent(web, PhotoBackgroundTest.app("browser"));
        // From here a start needs an activity that resolves it. The market intent has none, so the
        // screen is expected to fall back to the web address registered just above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(dialer).clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), shadowOf(dialer).getNextStartedActivity().getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(dialer).clearNextStartedActivities(); // the market attempt that found no app

        shadowOf(dialer).clickMenuItem(R.id.action_policy);
        Intent policy = shadowOf(dialer).getNextStartedActivity();
        assertEquals(Activity_Policy.class.getName(), policy.getComponent().getClassName());
        // Building the policy screen with the very intent the dialer sent checks the page that
        // intent leads to.
        Activity_Policy page = Robolectric.buildActivity(Activity_Policy.class, policy).setup().get();
        assertNotNull(page.webView.getUrl());
        assertEquals(DialerPlayer.stringSparkingPrivacy(), page.webView.getUrl());

        shadowOf(dialer).clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(dialer).getNextStartedActivity().getComponent().getClassName());
        // Opening settings also finishes the dialer.
        assertTrue(dialer.isFinishing());
    }
}
