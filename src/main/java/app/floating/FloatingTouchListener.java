/*
 * Drives a floating bubble window: dragging moves it, a short tap opens or closes a dial panel,
 * and releasing it over a bottom-centre close target stops the service. ACTION_DOWN records the
 * start time, the raw finger point and the window's position in shared FloatingService fields,
 * then schedules a long-press task. ACTION_MOVE computes positions from those saved values. While
 * isCloseVisible is set, the bubble snaps to the target instead. ACTION_UP and ACTION_CANCEL
 * remove the pending task and restore the icon size. The panel is inflated anew from the saved
 * preferences each time a tap opens it.
 */
package app.floating;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import holder.BitmapHolder;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget.FloatingService;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SettingActivity;

import tasks.DelayedTask;

public final class FloatingTouchListener implements View.OnTouchListener {

    /**
     * Wall-clock time of the last ACTION_DOWN, compared on release against the 300 ms tap limit.
     */
    public long button1DownTime = 0;
    /**
     * When true, each move tests whether the finger is over the close target. This class only ever
     * sets it to false, on release and on cancel.
     */
    public boolean isCloseVisible = false;
    /**
     * Set while the finger sits in the close target during a move; on release it selects stopping
     * the service over tap or reposition handling.
     */
    public boolean isInCloseArea = false;
    /**
     * Icon size captured at every ACTION_DOWN so the 1.5x enlargement over the close target can be
     * undone on leaving it, on release or on cancel. The same applies to normalHeight below.
     */
    public int normalWidth = 0;
    public int normalHeight = 0;

    public final FloatingService service;

    /**
     * The service owns the bubble, the hidden close layout, the panel views and the window
     * manager; this listener reads and writes those fields directly.
     */
    public FloatingTouchListener(FloatingService service) {
        this.service = service;
    }

    /**
     * The same instance is posted on down and removed on up or cancel, which is what lets
     * removeCallbacks find and drop it.
     */
    public final DelayedTask longPressTask = new DelayedTask(this, 9);

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so the listener
     * must be created on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // The bubble's window params are changed in place and then pushed with updateViewLayout;
        // changing them alone does not move the window.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.service.floatingBubble.getLayoutParams();
        // Raw screen coordinates are used because the window moves under the finger, which would
        // shift view-relative coordinates. Action values other than the four handled fall through
        // and still return true.
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.button1DownTime = System.currentTimeMillis();
                // Only up or cancel removes this task, so it runs once the finger has stayed down
                // for 600 ms.
                this.handler.postDelayed(this.longPressTask, 600L);

                normalWidth = this.service.iconView.getLayoutParams().width;
                normalHeight = this.service.iconView.getLayoutParams().height;

                // New positions are always initial plus (current minus start). For example, start
                // raw (300, 500) with the window at (40, 200), then the finger at (330, 560),
                // gives (70, 260).
                service.touchStartX = eventX;
                service.touchStartY = eventY;
                service.initialX = params.x;
                service.initialY = params.y;
                // Pending holdRunnable work on the service's handler is dropped when a touch
                // begins, but only when the panel exists.
                if (this.service.dialPanel != null) {
                    this.service.handler.removeCallbacks(this.service.holdRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends like a release without tap, move or stop.
                handler.removeCallbacks(this.longPressTask);
                this.isCloseVisible = false;
                this.isInCloseArea = false;
                // The hidden close layout is hidden again so the next gesture starts without the
                // target showing.
                this.service.hiddenLayout.setVisibility(View.GONE);
                service.iconView.getLayoutParams().height = normalHeight;
                service.iconView.getLayoutParams().width = normalWidth;
                break;
            case MotionEvent.ACTION_UP:
                this.isCloseVisible = false;
                this.service.hiddenLayout.setVisibility(View.GONE);
                // Reset icon size
                service.iconView.getLayoutParams().height = normalHeight;
                service.iconView.getLayoutParams().width = normalWidth;

                // Removing the task here means a release before 600 ms keeps the long-press task
                // from ever running.
                handler.removeCallbacks(this.longPressTask);

                // Releasing inside the close area stops the service and turns the floating
                // setting off instead of tapping or moving.
                if (this.isInCloseArea) {
                    // The service is stopped through an Intent naming its own class.
                    this.service.stopService(new Intent(this.service, FloatingService.class));
                    this.isInCloseArea = false;
                    // The static flag is cleared so other code reading BitmapHolder sees the
                    // floating feature as off.
                    BitmapHolder.floatingEnabled = false;
                    // The switch exists only once SettingActivity has been shown in this process.
                    if (SettingActivity.screenSwitch != null) SettingActivity.screenSwitch.setOn(false);
                } else {
                    // Deltas are measured from the ACTION_DOWN point, not from the last move.
                    int deltaX = eventX - this.service.touchStartX;
                    int deltaY = eventY - this.service.touchStartY;

                    // Tap detection
                    if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5 &&
                            System.currentTimeMillis() - this.button1DownTime < 300) {

                        // GONE builds and shows the panel, VISIBLE hides it, and INVISIBLE leaves
                        // it unchanged.
                        if (this.service.dialPanel.getVisibility() == View.GONE) {
                            this.service.dialPanel.setVisibility(View.VISIBLE);
                            // Preferences are read again on every opening, so settings changed
                            // while the panel was hidden take effect. themeName holds the
                            // dialer_theme value that picks the layout below.
                            this.service.sharedPreferences = this.service.getSharedPreferences("Dialer", 0);
                            this.service.themeName = this.service.sharedPreferences.getString("dialer_theme", "theme_linear_left_right");
                            this.service.fontName = this.service.sharedPreferences.getString("dialer_font", "");
                            this.service.soundResId = this.service.sharedPreferences.getInt("dialer_sound", 0);
                            this.service.vibrateEnabled = this.service.sharedPreferences.getBoolean("dialer_vibrate", false);
                            this.service.backgroundGif = this.service.sharedPreferences.getString("dialer_gif", "");
                            this.service.backgroundType = this.service.sharedPreferences.getString("dialer_image", "");
                            this.service.iconKey = this.service.sharedPreferences.getInt("dialer_key_icon", 0);
                            // These logs only print the values just read and do not change the
                            // flow.
                            Log.d("sound__sharepref--->>>", "" + this.service.themeName + "" + "theme_sharepref--->>>" + "" + this.service.fontName + "" + "font_sharepref--->>>" + "" + this.service.soundResId);
                            Log.d("IsVibrate_pref--->>>", "" + this.service.vibrateEnabled);
                            Log.d("key_bg_sharepref--->>>", "" + this.service.backgroundGif + "" + "str_gif_sharepref--->>>" + "" + this.service.backgroundType + "" + "str_image_pref--->>>" + "" + this.service.iconKey);

                            // left_right and any unknown value inflate the same layout. Each branch
                            // inflates without attaching, then replaces whatever the panel content
                            // held before.
                            if (this.service.themeName.equalsIgnoreCase("theme_linear_left_right")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427404, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_linear_right_left")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427405, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_linear_top_bottom")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427406, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_linear_bottom_top")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427403, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_radial_left_right")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427408, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_radial_right_left")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427409, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_radial_top_bottom")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427410, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else if (this.service.themeName.equalsIgnoreCase("theme_radial_bottom_top")) {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427407, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            } else {
                                this.service.rootView = this.service.layoutInflater.inflate(2131427404, this.service.panelContentLayout, false);
                                this.service.panelContentLayout.removeAllViews();
                                this.service.panelContentLayout.addView(this.service.rootView);
                            }
                            // Views are looked up in the newly inflated rootView, so every theme
                            // layout must contain all these ids. A missing one leaves its field
                            // null, and the setup calls below then fail.
                            this.service.key1Text = (TextView) this.service.rootView.findViewById(2131231338);
                            this.service.key2Text = (TextView) this.service.rootView.findViewById(2131231339);
                            this.service.key3Text = (TextView) this.service.rootView.findViewById(2131231340);
                            this.service.key4Text = (TextView) this.service.rootView.findViewById(2131231341);
                            this.service.key5Text = (TextView) this.service.rootView.findViewById(2131231342);
                            this.service.key6Text = (TextView) this.service.rootView.findViewById(2131231343);
                            this.service.key7Text = (TextView) this.service.rootView.findViewById(2131231344);
                            this.service.key8Text = (TextView) this.service.rootView.findViewById(2131231345);
                            this.service.key9Text = (TextView) this.service.rootView.findViewById(2131231346);
                            this.service.keyStarText = (TextView) this.service.rootView.findViewById(2131231337);
                            this.service.keyHashText = (TextView) this.service.rootView.findViewById(2131231364);
                            this.service.keyPlusText = (TextView) this.service.rootView.findViewById(2131231353);
                            this.service.deleteButtonIcon = (ImageView) this.service.rootView.findViewById(2131231349);
                            this.service.dialPanelLayout = (LinearLayout) this.service.rootView.findViewById(2131231041);
                            this.service.numberField = (EditText) this.service.rootView.findViewById(2131230926);
                            this.service.callButtonIcon = (ImageView) this.service.rootView.findViewById(2131231010);
                            this.service.openDialerButtonIcon = (ImageView) this.service.rootView.findViewById(2131231356);
                            this.service.moreButtonIcon = (ImageView) this.service.rootView.findViewById(2131231009);
                            // Each opening resets the open-dialer image and hides the more button,
                            // since the layout's own values come back with each inflation.
                            this.service.openDialerButtonIcon.setImageResource(2131165367);
                            this.service.moreButtonIcon.setVisibility(View.GONE);
                            // fontName holds the dialer_font value. An empty name keeps the
                            // layout fonts; otherwise the file is loaded from the fonts/ assets
                            // folder and applied to the keys and the number field.
                            if (this.service.fontName.length() != 0) {
                                // Only in this branch is key 1's text set to "1". createFromAsset
                                // throws if the named file is not in assets/fonts.
                                this.service.key1Text.setText("1");
                                Log.d("font--->", "" + this.service.fontName);
                                Typeface tf = Typeface.createFromAsset(this.service.getAssets(), "fonts/" + this.service.fontName);
                                this.service.key1Text.setTypeface(tf);
                                this.service.key2Text.setTypeface(tf);
                                this.service.key3Text.setTypeface(tf);
                                this.service.key4Text.setTypeface(tf);
                                this.service.key5Text.setTypeface(tf);
                                this.service.key6Text.setTypeface(tf);
                                this.service.key7Text.setTypeface(tf);
                                this.service.key8Text.setTypeface(tf);
                                this.service.key9Text.setTypeface(tf);
                                this.service.keyStarText.setTypeface(tf);
                                this.service.keyHashText.setTypeface(tf);
                                this.service.keyPlusText.setTypeface(tf);
                                this.service.numberField.setTypeface(tf);

                            }
                            // iconKey holds the dialer_key_icon value and is used as a
                            // drawable resource id; 0 keeps the layout's own backgrounds.
                            if (this.service.iconKey != 0) {
                                this.service.key1Text.setBackgroundResource(this.service.iconKey);
                                this.service.key2Text.setBackgroundResource(this.service.iconKey);
                                this.service.key3Text.setBackgroundResource(this.service.iconKey);
                                this.service.key4Text.setBackgroundResource(this.service.iconKey);
                                this.service.key5Text.setBackgroundResource(this.service.iconKey);
                                this.service.key6Text.setBackgroundResource(this.service.iconKey);
                                this.service.key7Text.setBackgroundResource(this.service.iconKey);
                                this.service.key8Text.setBackgroundResource(this.service.iconKey);
                                this.service.key9Text.setBackgroundResource(this.service.iconKey);
                                this.service.keyStarText.setBackgroundResource(this.service.iconKey);
                                this.service.dialPanelLayout.setBackgroundResource(this.service.iconKey);
                                this.service.deleteButtonIcon.setBackgroundResource(this.service.iconKey);
                                this.service.keyPlusText.setBackgroundResource(this.service.iconKey);
                                this.service.keyHashText.setBackgroundResource(this.service.iconKey);
                                this.service.openDialerButtonIcon.setBackgroundResource(this.service.iconKey);
                            }

                            // Listeners must be attached again on each opening because the views
                            // are new. All twelve keys share keyClickListener; the panel layout,
                            // delete, open-dialer and call views use the service itself. Long
                            // press on the panel layout uses mode 0, and on the call button mode
                            // 1.
                            this.service.key1Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key2Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key3Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key4Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key5Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key6Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key7Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key8Text.setOnClickListener(this.service.keyClickListener);
                            this.service.key9Text.setOnClickListener(this.service.keyClickListener);
                            this.service.keyStarText.setOnClickListener(this.service.keyClickListener);
                            this.service.keyHashText.setOnClickListener(this.service.keyClickListener);
                            this.service.keyPlusText.setOnClickListener(this.service.keyClickListener);
                            this.service.dialPanelLayout.setOnClickListener(this.service);
                            this.service.deleteButtonIcon.setOnClickListener(this.service);
                            this.service.openDialerButtonIcon.setOnClickListener(this.service);
                            this.service.dialPanelLayout.setOnLongClickListener(new KeypadLongClickListener(this.service, 0));
                            this.service.callButtonIcon.setOnClickListener(this.service);
                            this.service.callButtonIcon.setOnLongClickListener(new KeypadLongClickListener(this.service, 1));
                        } else {
                            if (this.service.dialPanel.getVisibility() == View.VISIBLE) {
                                this.service.dialPanel.setVisibility(View.GONE);
                            }
                        }

                    }
                    // This runs after both taps and drags. Only y is clamped and written; x keeps
                    // whatever the last move set.
                    int NewY;

                    NewY = this.service.initialY + deltaY;
                    // For example, with screen height 2000, bubble height 150 and an offset of 60,
                    // y is capped at 1790. A y of 1850 becomes 1790, and -20 becomes 0.
                    int heightOffset = this.service.dpToPx();
                    if (NewY < 0) {
                        // Check if the new position goes beyond the top of the screen
                        NewY = 0;
                    } else if (NewY + this.service.floatingBubble.getHeight() + heightOffset > this.service.screenSize.y) {
                        // Check if the new position goes beyond the bottom of the screen
                        NewY = this.service.screenSize.y - (this.service.floatingBubble.getHeight() + heightOffset);
                    }
                    params.y = NewY;
                    this.service.windowManager.updateViewLayout(this.service.floatingBubble, params);

                    // Cleared so a later gesture starts outside the close target.
                    this.isInCloseArea = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = eventX - service.touchStartX;
                int deltaY = eventY - service.touchStartY;

                // While dragging, nothing limits either axis; only y is limited, and only on
                // release.
                int newX = service.initialX + deltaX;
                int newY = service.initialY + deltaY;

                // Check if close button is visible and the iconView is in close button area
                if (this.isCloseVisible) {
                    // The target spans 1.5 icon widths either side of the screen centre and the
                    // bottom 1.5 icon heights. On a 1080 by 2000 screen with a 100 by 100 icon,
                    // that is x 390 to 690 and y from 1850 down.
                    int centerX = this.service.screenSize.x / 2;
                    int iconSizeX = (int) (normalWidth * 1.5);
                    int iconSizeY = (int) (normalHeight * 1.5);
                    int bottomY = this.service.screenSize.y - iconSizeY;

                    if (eventX >= centerX - iconSizeX && eventX <= centerX + iconSizeX &&
                            eventY >= bottomY) {
                        this.isInCloseArea = true;

                        // Calculate center location
                        int closeX = (int) ((this.service.screenSize.x - normalWidth * 1.5) / 2.0);
                        int closeY = (int) (this.service.screenSize.y - (normalHeight * 1.5 + this.service.dpToPx()));
                        // Increase iconView size and move the hidden layout
                        if (service.iconView.getLayoutParams().height == normalHeight) {
                            service.iconView.getLayoutParams().height = iconSizeY;
                            service.iconView.getLayoutParams().width = iconSizeX;

                            // Get the hidden layout parameters
                            WindowManager.LayoutParams hiddenParams = (WindowManager.LayoutParams) this.service.hiddenLayout.getLayoutParams();

                            // Change the hidden layout location
                            hiddenParams.x = closeX;
                            hiddenParams.y = closeY;

                            // Apply the new layout parameters
                            this.service.windowManager.updateViewLayout(service.hiddenLayout, hiddenParams);
                        }

                        // Calculate center location
                        int centerXParams = closeX + (Math.abs(this.service.hiddenLayout.getWidth() - service.floatingBubble.getWidth()) / 2);
                        int centerYParams = closeY + (Math.abs(this.service.hiddenLayout.getHeight() - service.floatingBubble.getHeight()) / 2);

                        // Go to the center location
                        params.x = centerXParams;
                        params.y = centerYParams;
                        this.service.windowManager.updateViewLayout(service.floatingBubble, params);

                        // Returning here skips the plain move below, so the bubble stays on the
                        // target.
                        return true;
                    } else {
                        // Reset the iconView size and move the hidden layout back
                        this.isInCloseArea = false;
                        // This runs on every move outside the target while isCloseVisible is set,
                        // restoring the icon size and re-centring the hidden layout each time.
                        this.service.iconView.getLayoutParams().height = normalHeight;
                        this.service.iconView.getLayoutParams().width = normalWidth;

                        // Get the hidden layout parameters
                        WindowManager.LayoutParams hiddenParams = (WindowManager.LayoutParams) this.service.hiddenLayout.getLayoutParams();

                        // Set the hidden layout to bottom center location
                        int x = (this.service.screenSize.x - service.hiddenLayout.getWidth()) / 2;
                        int y = this.service.screenSize.y - (this.service.hiddenLayout.getHeight() + this.service.dpToPx());

                        hiddenParams.x = x;
                        hiddenParams.y = y;

                        // Apply the new layout parameters
                        this.service.windowManager.updateViewLayout(service.hiddenLayout, hiddenParams);
                    }
                }

                // Move the view
                params.x = newX;
                params.y = newY;
                this.service.windowManager.updateViewLayout(service.floatingBubble, params);
                break;
        }
        // Returning true for every event keeps the whole gesture flowing to this listener and
        // stops the view's own touch handling.
        return true;
    }

}
