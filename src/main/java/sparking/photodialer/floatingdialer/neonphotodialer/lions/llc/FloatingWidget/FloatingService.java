/*
 * A started overlay service that puts a floating dial bubble over other apps and lets the user
 * place calls from a pop-up keypad. On its first start it adds three windows through the
 * WindowManager: a hidden delete target, the bubble near the top-left corner, and a centered dial
 * panel that starts hidden. Bubble touches go to a FloatingTouchListener, and panel touches go to
 * panelTouchListener. Keypad taps reach onClick, which edits numberField, checks the number and
 * starts a call or a USSD request. playFeedback gives vibration and sound, rotation hides the
 * panel and keeps the bubble on screen, and onDestroy removes the windows.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.FloatingWidget;

import handlers.ClickHandler;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tasks.DelayedTask;

import touch.PanelToucher;

import app.floating.FloatingTouchListener;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.DialerActivity;

public class FloatingService extends Service implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public WindowManager windowManager;
    public RelativeLayout floatingBubble;
    public RelativeLayout dialPanel;
    public RelativeLayout panelContentLayout;

    public RelativeLayout hiddenLayout;
    public ImageView iconView;
    public LinearLayout dialPanelLayout;
    public LayoutInflater layoutInflater;

    public int touchStartX, touchStartY;
    public int initialX, initialY;
    public int lastRawX, lastRawY;
    public WindowManager.LayoutParams dialPanelParams;
    public int panelWidth, panelHeight;

    /**
     * Reused buffer for the display size, refilled by getSize in onStartCommand and
     * onConfigurationChanged.
     */
    public final Point screenSize = new Point();

    public View rootView;
    public SharedPreferences sharedPreferences;
    public String backgroundGif, fontName, backgroundType;
    /**
     * playFeedback reads vibrateEnabled and soundResId; a soundResId of 0 means no sound is
     * played.
     */
    public boolean vibrateEnabled;
    public int iconKey;
    public int soundResId;

    public FloatingService() {
    }

    /**
     * Returning null means clients cannot bind; the service runs only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

   
    public EditText numberField;
    public TextView key4Text, key5Text, key6Text, key7Text, key8Text, key9Text, keyStarText, keyHashText, keyPlusText, key3Text;
    public ImageView deleteButtonIcon, moreButtonIcon, callButtonIcon, openDialerButtonIcon;
    public TextView key1Text, key2Text;
    /**
     * Holds the last text read from numberField; both the call and delete branches overwrite it
     * before use.
     */
    public String mobileNumber = "";

    public String themeName;

    /**
     * Dispatches on the view ID; only the more, zero, call and delete buttons are handled here,
     * and any other ID does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_more_options) {
            Intent intentDialer = new Intent(this, DialerActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // context, not from an activity.
            intentDialer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentDialer);
            dialPanel.setVisibility(View.GONE);    // hide while in DialerActivity

        } else if (v.getId() == R.id.btn_zero) {
            playFeedback();
            numberField.setText(numberField.getText().toString() + "0");
        } else if (v.getId() == R.id.button_call_dialer) {
            playFeedback();
            mobileNumber = numberField.getText().toString();
            Log.d("MobileNumber==>", "" + mobileNumber);

            // Empty input stops here with a toast and never reaches the length or USSD checks.
            if (mobileNumber.length() != 0 && mobileNumber != null) {
                // Accepts 3 to 13 characters, so "12" shows the invalid-number toast, while
                // "*123#" (5 characters) or a 10-digit number goes on.
                if (mobileNumber.length() > 2 && mobileNumber.length() <= 13 && mobileNumber.length() != 0) {

                    // Text that starts with '*' and ends with '#' is treated as a USSD code rather
                    // than a phone number.
                    if (mobileNumber.startsWith("*") && mobileNumber.endsWith("#")) {

                        dialPanel.setVisibility(View.GONE);
                        String ussdCode = mobileNumber;

                        // A raw '#' in a tel: URI would start the fragment and be cut off, so each
                        // '#' is replaced with Uri.encode("#"), i.e. "%23"; for example "*123#"
                        // becomes "tel:*123%23".
                        String encodedHash = Uri.encode("#");
                        String telScheme = "tel:";
                        if (ussdCode.startsWith(telScheme)) {
                            telScheme = "";
                        }

                        StringBuilder sb = new StringBuilder();
                        for (char c : ussdCode.toCharArray()) {
                            if (c == '#')
                                sb.append(encodedHash);
                            else
                                sb.append(c);
                        }
                        ussdCode = telScheme + sb.toString();

                        Uri uri = Uri.parse(ussdCode);
                        // ACTION_CALL dials at once without a confirmation screen, which requires
                        // the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } else {
                        dialPanel.setVisibility(View.GONE);
                        // Any Number Call karvati vakhate
                        Intent intent1 = new Intent(Intent.ACTION_CALL);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setData(DialerActivity.buildDialUri(mobileNumber));
                        startActivity(intent1);
                    }

                    // The field is cleared only after a call was started; on a toast, the text
                    // stays so the user can correct it.
                    numberField.setText("");
                } else {
                    Toast.makeText(this, "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please enter Mobile Number", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.button_dial_delete) {
            playFeedback();
            try {
                // Removes the last character, for example "123" becomes "12"; an empty field is
                // left unchanged.
                mobileNumber = numberField.getText().toString();
                if (mobileNumber.length() > 0) {
                    numberField.setText(mobileNumber.substring(0, mobileNumber.length() - 1));
                }
            } catch (StringIndexOutOfBoundsException s) {
                System.out.println("invalid input");
            }
        }
    }

    /**
     * Vibrates for 1000 ms when enabled, then plays the chosen sound on a new MediaPlayer for each
     * tap.
     */
    public void playFeedback() {
        if (vibrateEnabled) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        }
        if (soundResId != 0) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            Log.d("selected_sound", "" + soundResId);
            // MediaPlayer.create returns an already prepared player, so start can be called
            // directly; a failure in start is only logged.
            MediaPlayer mPlayer = MediaPlayer.create(this, soundResId);
            try {
                mPlayer.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each tap's player releases itself when playback ends, so players from quick repeated
            // taps don't pile up.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early if the service was never started, because no window or bubble exists until
        // onStartCommand runs.
        if (windowManager == null) return;
        windowManager.getDefaultDisplay().getSize(screenSize);

        WindowManager.LayoutParams bubbleParams = (WindowManager.LayoutParams) floatingBubble.getLayoutParams();
        int orientation = newConfig.orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // In both orientations the dial panel is hidden, since it was placed for the old
            // screen size.
            if (dialPanel != null)
                dialPanel.setVisibility(View.GONE);

            //for keep at bottom before rotation
            if ((bubbleParams.y + floatingBubble.getHeight() + dpToPx()) > screenSize.y) {
                // Moves the bubble up so its bottom sits 25 dp above the screen edge; with height
                // 1080, bubble height 150 and density 2 (margin 50), y = 950 gives 950+150+50 =
                // 1150 > 1080, so y becomes 1080-200 = 880.
                bubbleParams.y = screenSize.y - (floatingBubble.getHeight() + dpToPx());
                windowManager.updateViewLayout(floatingBubble, bubbleParams);
            }
            if (bubbleParams.x != 0) {
                int screenWidth = screenSize.x;
            }

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (dialPanel != null)
                dialPanel.setVisibility(View.GONE);

            int bubbleX = bubbleParams.x;
            int screenWidth = screenSize.x;
        }
    }

    /**
     * Converts a fixed 25 dp to pixels and rounds up, e.g. density 2.75 gives 68.75, then 69.
     */
    public int dpToPx() {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) Math.ceil((25 * density));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each view is non-null only after the first start has added it, and windowManager is set
        // at that time too, so every removeView matches an earlier addView.
        if (floatingBubble != null)
            windowManager.removeView(floatingBubble);

        if (dialPanel != null)
            windowManager.removeView(dialPanel);

        if (hiddenLayout != null)
            windowManager.removeView(hiddenLayout);
    }

    public final ClickHandler keyClickListener = new ClickHandler(this, 7);

    public final PanelToucher panelTouchListener = new PanelToucher(this, 2);

    public final Handler handler = new Handler();
    public final DelayedTask holdRunnable = new DelayedTask(this, 10);
    public boolean isDragging = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start builds the windows; later starts return START_NOT_STICKY without
        // adding duplicate overlays.
        if (startId == 1) {

            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Hidden delete area
            hiddenLayout = (RelativeLayout) layoutInflater.inflate(R.layout.widget_dialer_delete, null);

            // From Android O on, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older
            // versions use TYPE_PHONE.
            int windowType = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }

            // FLAG_NOT_FOCUSABLE lets key input and touches outside the window go to the app
            // underneath.
            WindowManager.LayoutParams hiddenParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
            hiddenParams.gravity = Gravity.TOP | Gravity.LEFT;

            hiddenLayout.setVisibility(View.GONE);
            iconView = hiddenLayout.findViewById(R.id.dailer_delete_iv);
            windowManager.addView(hiddenLayout, hiddenParams);

            // Floating bubble
            floatingBubble = (RelativeLayout) layoutInflater.inflate(R.layout.widget_dialer_bubble, null);
            ImageView stopSelf = floatingBubble.findViewById(R.id.dialer_icon);

            windowManager.getDefaultDisplay().getSize(screenSize);
            WindowManager.LayoutParams bubbleParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
            // TOP|LEFT gravity makes x and y pixel offsets from the top-left corner, so the bubble
            // starts at the left edge, 100 px down.
            bubbleParams.gravity = Gravity.TOP | Gravity.LEFT;
            bubbleParams.x = 0;
            bubbleParams.y = 100;
            windowManager.addView(floatingBubble, bubbleParams);

            // Dial panel (hidden by default)
            dialPanel = (RelativeLayout) layoutInflater.inflate(R.layout.widget_dialer_layout, null);
            RelativeLayout dialPadContainer = dialPanel.findViewById(R.id.widget_dialpad_container);
            panelContentLayout = dialPanel.findViewById(R.id.widget_panel_content);

            // FLAG_LAYOUT_NO_LIMITS lets the panel extend past the screen edges, and
            // FLAG_WATCH_OUTSIDE_TOUCH sends outside taps to panelTouchListener as ACTION_OUTSIDE.
            // Because the window is not focusable, the number is entered only through the on-panel
            // buttons.
            dialPanelParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
            dialPanelParams.gravity = Gravity.CENTER;

            dialPanel.setVisibility(View.GONE);
            windowManager.addView(dialPanel, dialPanelParams);

            dialPanel.setOnTouchListener(panelTouchListener);
            // Set the touch listener
            floatingBubble.setOnTouchListener(new FloatingTouchListener(this));

            // After setup, the service uses the default start mode that Service returns.
            return super.onStartCommand(intent, flags, startId);
        } else {
            return START_NOT_STICKY;
        }
    }
}
