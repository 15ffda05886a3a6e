/*
 * Tests FloatingService under Robolectric through its three overlay windows, the bubble's touch
 * handling and the dial panel's keys. Each test gets a freshly created and started service and
 * idles the main looper so that work posted during start has run. The helpers dispatch synthetic
 * events to the bubble and read the views the shadow window manager holds. Settings come from the
 * "Dialer" shared preferences and from static fields on BitmapHolder and SettingActivity.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import holder.BitmapHolder;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {
    /**
     * Kept so a test can destroy the service and check that its windows go.
     */
    private ServiceController<FloatingService> controller;
    private FloatingService service;

    @Before
    public void start() {
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1.
        controller = Robolectric.buildService(FloatingService.class).create().startCommand(0, 1);
        service = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windows() {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The shadow lists attached views in the order they were added, and the first test
        // compares against that order.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Both times are now and the meta state is 0; idling afterwards runs whatever the touch
        // posted that is already due, but not tasks posted with a delay.
        service.floatingBubble.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap() {
        // A down and an up at one point with no time between them count as a tap, not as a drag or
        // a hold.
        touch(MotionEvent.ACTION_DOWN, 20, 120);
        touch(MotionEvent.ACTION_UP, 20, 120);
    }

    private String number() {
        return service.numberField.getText().toString();
    }

    @Test
    public void startAddsTheThreeWindowsAndStopRemovesThem() {
        assertEquals(Arrays.asList(service.hiddenLayout, service.floatingBubble, service.dialPanel), windows());
        assertEquals(View.GONE, service.hiddenLayout.getVisibility());
        assertEquals(View.GONE, service.dialPanel.getVisibility());
        WindowManager.LayoutParams bubble = (WindowManager.LayoutParams) service.floatingBubble.getLayoutParams();
        // The bubble starts at the top-left corner, offset to (0, 100).
        assertEquals(Gravity.TOP | Gravity.LEFT, bubble.gravity);
        assertEquals(0, bubble.x);
        assertEquals(100, bubble.y);
        controller.destroy();
        // Destroying the service removes all three windows.
        assertTrue(windows().isEmpty());
    }

    @Test
    public void tapOpensThePanelFromTheSettingsAndHidesIt() {
        // commit writes at once, so the tap below already sees the theme, font and key icon.
        RuntimeEnvironment.getApplication().getSharedPreferences("Dialer", 0).edit()
                .putString("dialer_theme", "theme_radial_top_bottom").putString("dialer_font", "serif.ttf")
                .putInt("dialer_key_icon", R.drawable.key_icon_2).commit();
        tap();
        assertEquals(View.VISIBLE, service.dialPanel.getVisibility());
        // Opening inflates rootView as the panel content's first child.
        assertEquals(service.rootView, service.panelContentLayout.getChildAt(0));
        // the radial top-to-bottom layout puts key 1 at the top of the circle
        assertEquals(0f, ((ConstraintLayout.LayoutParams) service.key1Text.getLayoutParams()).circleAngle, 0f);
        // The font preference is a file name resolved under "fonts/".
        assertEquals("fonts/serif.ttf", shadowOf(service.key1Text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(R.drawable.key_icon_2, shadowOf(service.key9Text.getBackground()).getCreatedFromResId());
        // The key icon is applied to the star key as well as to the digits.
        assertEquals(R.drawable.key_icon_2, shadowOf(service.keyStarText.getBackground()).getCreatedFromResId());
        tap();
        // A second tap on the bubble closes the open panel.
        assertEquals(View.GONE, service.dialPanel.getVisibility());

        // the linear right-to-left layout puts key 1 at the right of its row
        RuntimeEnvironment.getApplication().getSharedPreferences("Dialer", 0).edit()
                .putString("dialer_theme", "theme_linear_right_left").commit();
        // The theme is read again on each opening, so the new preference applies without
        // restarting the service.
        tap();
        ViewGroup firstRow = (ViewGroup) service.key1Text.getParent();
        assertEquals(firstRow.getChildCount() - 1, firstRow.indexOfChild(service.key1Text));
        tap();

        tap();
        long now = SystemClock.uptimeMillis();
        // A touch outside the panel closes it just as a second tap would.
        service.dialPanel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertEquals(View.GONE, service.dialPanel.getVisibility());

        tap();
        Configuration landscape = new Configuration(service.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotating to landscape closes the panel; the copied configuration keeps every other
        // setting as it is.
        service.onConfigurationChanged(landscape);
        assertEquals(View.GONE, service.dialPanel.getVisibility());
    }

    @Test
    public void keysDeleteAndCall() {
        tap();
        service.key1Text.performClick();
        service.key9Text.performClick();
        service.keyStarText.performClick();
        service.dialPanelLayout.performClick();
        service.dialPanelLayout.performLongClick();
        // Each key appends its character; a click on dialPanelLayout appends 0 and a long click
        // appends +.
        assertEquals("19*0+", number());
        service.deleteButtonIcon.performClick();
        service.deleteButtonIcon.performClick();
        service.deleteButtonIcon.performClick();
        // Each delete removes the last character: 19*0+ to 19*0 to 19* to 19.
        assertEquals("19", number());

        service.callButtonIcon.performClick();
        assertEquals("Please enter valid Mobile Number", ShadowToast.getTextOfLatestToast());
        // A two-digit number is refused with a toast and left in the field.
        assertEquals("19", number());
        service.callButtonIcon.performLongClick();
        // A long press on the call button clears the number.
        assertEquals("", number());
        service.callButtonIcon.performClick();
        // An empty field gets its own message, different from the one for a refused number.
        assertEquals("Please enter Mobile Number", ShadowToast.getTextOfLatestToast());

        service.numberField.setText("*123#");
        service.callButtonIcon.performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Star and hash are accepted, and the hash is percent-encoded as %23 in the tel: URI.
        assertEquals("tel:*123%23", call.getDataString());
        assertEquals(View.GONE, service.dialPanel.getVisibility());
        // A started call closes the panel and clears the number.
        assertEquals("", number());

        tap();
        service.numberField.setText("12#34");
        service.callButtonIcon.performClick();
        assertEquals("tel:12%2334", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap();
        service.numberField.setText("1234567890123");
        service.callButtonIcon.performClick();
        // Thirteen digits are accepted.
        assertEquals("tel:1234567890123", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap();
        service.numberField.setText("12345678901234");
        service.callButtonIcon.performClick();
        // Fourteen digits are refused, so of the lengths tried, 13 is the longest plain number
        // that passes.
        assertEquals("Please enter valid Mobile Number", ShadowToast.getTextOfLatestToast());

        service.openDialerButtonIcon.performClick();
        Intent dialer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), dialer.getComponent().getClassName());
        // Opening the full dialer also closes the panel.
        assertEquals(View.GONE, service.dialPanel.getVisibility());
    }

    @Test
    public void dragIsKeptOnScreenAndDroppingOnTheTargetStopsTheService() {
        // Screen height in pixels, used for points at and beyond the bottom edge.
        int bottom = service.screenSize.y;
        touch(MotionEvent.ACTION_DOWN, 20, 120);
        touch(MotionEvent.ACTION_MOVE, 60, 170);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.floatingBubble.getLayoutParams();
        // A move of (+40, +50) from the down point takes the bubble from (0, 100) to (40, 150).
        assertEquals(40, params.x);
        assertEquals(150, params.y);
        touch(MotionEvent.ACTION_MOVE, 60, bottom + 200);
        // Dragged 200 px below the screen and released there.
        touch(MotionEvent.ACTION_UP, 60, bottom + 200);
        // A drag is not a tap, so the panel stays closed.
        assertEquals(View.GONE, service.dialPanel.getVisibility());
        // the window itself, not only the params object, goes back on screen
        assertEquals(bottom - service.floatingBubble.getHeight() - service.dpToPx(),
                service.floatingBubble.getViewRootImpl().mWindowAttributes.y);

        BitmapHolder.floatingEnabled = true;
        Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Building SettingActivity with floatingEnabled true turns its static switch on, so the
        // test can see the drop on the target turn it off below.
        assertTrue(SettingActivity.screenSwitch.j);
        touch(MotionEvent.ACTION_DOWN, 20, 120);
        // Right after the down the target is still hidden; it appears only once the hold delay has
        // passed, and 600 ms covers that delay.
        assertEquals(View.GONE, service.hiddenLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, service.hiddenLayout.getVisibility());
        // onto the target and off it again: the bubble and the setting stay
        touch(MotionEvent.ACTION_MOVE, service.screenSize.x / 2, bottom - 5);
        touch(MotionEvent.ACTION_MOVE, 60, 170);
        // Leaving the target before release makes this an ordinary drop.
        touch(MotionEvent.ACTION_UP, 60, 170);
        assertTrue(BitmapHolder.floatingEnabled);
        assertTrue(SettingActivity.screenSwitch.j);
        // Nothing has stopped the service yet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());

        touch(MotionEvent.ACTION_DOWN, 20, 120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(MotionEvent.ACTION_MOVE, service.screenSize.x / 2, bottom - 5);
        // This time the release happens on the target.
        touch(MotionEvent.ACTION_UP, service.screenSize.x / 2, bottom - 5);
        assertFalse(BitmapHolder.floatingEnabled);
        assertFalse(SettingActivity.screenSwitch.j);
        assertEquals(View.GONE, service.hiddenLayout.getVisibility());
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        // Dropping on the target turns off the flag and the switch, hides the target and stops the
        // service.
        assertEquals(FloatingService.class.getName(), stopped.getComponent().getClassName());
    }
}
