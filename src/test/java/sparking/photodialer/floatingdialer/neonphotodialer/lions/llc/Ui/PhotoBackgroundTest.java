/*
 * Drives the photo-background flow end to end under Robolectric. In the first test, the upload
 * button opens a chooser that offers the gallery and camera apps. The photo they return goes to
 * the UCrop screen, whose result lands in BitmapHolder.imagePath and opens ShowImageGifActivity.
 * In the second test, the preview's set button renders the content layout into a PNG kept in the
 * "Dialer" preferences, and DialerActivity shows that PNG. The small static helpers fake installed
 * apps, swipe gestures and blank image files, and Glide is reset after each test.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.await;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.withText;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import holder.BitmapHolder;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoBackgroundTest {
    /**
     * The provider URI the camera is told to write to, with the space of "Photo Dialer.png"
     * percent-encoded as %20. The camera step later writes the matching file under filesDir/Camera
     * so the crop screen can open it.
     */
    private static final String CAMERA_URI = "content://sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.provider/camera/Photo%20Dialer.png";

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton while Robolectric builds a new application for
        // every test, so it is torn down here to start each test with a fresh instance.
        Glide.tearDown();
    }

    /**
     * Builds the least ResolveInfo a package-manager query can return: app("camera") gives package
     * "camera" and activity "camera.Main". The chooser checks later compare intent packages
     * against these names.
     */
    static ResolveInfo app(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = name;
        info.activityInfo.name = name + ".Main";
        return info;
    }

    /**
     * Sends one horizontal swipe of dx pixels: a down at x 0, then a move and an up at x dx, all
     * stamped at time 0. The rotate and scale wheels read only the x distance.
     */
    static void drag(View wheel, float dx) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, dx, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dx, 0, 0));
    }

    /**
     * Writes a blank, fully transparent ARGB bitmap of the given size as a PNG and returns the
     * same File, so calls can chain into Uri.fromFile or getPath. FileOutputStream throws if the
     * parent folder is missing, so the camera step needs its Camera folder to exist already.
     */
    static File png(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** One method: FileProvider keeps its roots in a static cache, and each Robolectric test gets new folders. */
    @Test
    public void uploadOffersCameraAndGalleryAndCropsThePhotoForThePreview() throws Exception {
        // The chooser checks below read a gallery intent and a camera intent, so each action gets
        // a registered handler first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("camera"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), app("gallery"));
        SelectGifActivity activity = Robolectric.buildActivity(SelectGifActivity.class).setup().get();

        // The upload tap must start the chooser for a result with request code 500. The gallery
        // intent is the chooser's main EXTRA_INTENT, and the camera intent is the first of
        // EXTRA_INITIAL_INTENTS, carrying CAMERA_URI as its output.
        activity.findViewById(R.id.txt_upload).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(500, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("gallery", gallery.getPackage());
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("camera", camera.getPackage());
        assertEquals(CAMERA_URI, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());

        // a picked photo goes to the crop screen with the code's options
        Uri photo = Uri.fromFile(png(new File(activity.getFilesDir(), "picked.png"), 80, 60));
        // Calling onActivityResult directly with a file Uri as the data stands in for the
        // gallery's answer. The activity should pass that same Uri to UCrop as the input, with
        // compression quality 100.
        activity.onActivityResult(500, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        assertEquals(100, crop.intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 0));
        // the camera answers without data: the crop screen opens the file it wrote through the provider
        png(new File(activity.getFilesDir(), "Camera/Photo Dialer.png"), 80, 60);
        // receiveResult matches chooser.intent to request code 500, and the empty result Intent
        // has no data, so the activity must fall back to the provider URI. That is why the file is
        // written just before this call.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop screen is started with request code 69, and that code is how the cropped result
        // comes back later.
        assertEquals(69, crop.requestCode);
        assertEquals(CAMERA_URI, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri").toString());

        // The crop intent is replayed into a real UCropActivity, and the main looper is idled so
        // its posted image loading runs. If the input could not be opened, the screen would
        // already be finishing.
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ucrop.isFinishing());
        // ratio: 16:9, tapped again 9:16
        View wide = ucrop.Y.get(4);
        wide.performClick();
        // The ratio of width to height of Q.B is compared within 0.02. For example, 16/9 is about
        // 1.778, so anything from 1.758 to 1.798 passes.
        assertEquals(16 / 9f, ucrop.Q.B.width() / ucrop.Q.B.height(), 0.02f);
        wide.performClick();
        assertEquals(9 / 16f, ucrop.Q.B.width() / ucrop.Q.B.height(), 0.02f);
        assertEquals("9:16", ((android.widget.TextView) ((ViewGroup) wide).getChildAt(0)).getText().toString());
        // rotate: a quarter turn, the wheel (42 px a degree), reset
        withText(ucrop, "Rotate").performClick();
        withText(ucrop, "+90").performClick();
        assertEquals("90.0\u00b0", ucrop.Z.getText().toString());
        drag(((ViewGroup) ucrop.Z.getParent()).getChildAt(2), 84);
        assertEquals(92f, ucrop.Q.getCurrentAngle(), 0.01f);
        withText(ucrop, "Reset").performClick();
        assertEquals(0f, ucrop.Q.getCurrentAngle(), 0.01f);
        // scale: the wheel zooms in
        withText(ucrop, "Scale").performClick();
        // Only the direction of the change is asserted, taking the scale before the 1500 px drag
        // as the base, not an exact zoom factor.
        float scale = ucrop.Q.getCurrentScale();
        drag(((ViewGroup) ucrop.a0.getParent()).getChildAt(1), 1500);
        assertTrue(ucrop.Q.getCurrentScale() > scale);

        // Done must set RESULT_OK. That result intent is fed back under the crop request code,
        // after which the activity stores the output Uri's path in BitmapHolder.imagePath and
        // opens the preview.
        withText(ucrop, "Done").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(ucrop).getResultIntent());
        Uri output = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        assertEquals(output.getPath(), BitmapHolder.imagePath);
        assertEquals(ShowImageGifActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setStoresThePreviewAsAnImageTheDialerShows() throws Exception {
        // BitmapHolder.imagePath is static state that the preview reads as it is created, so it is
        // set before the activity is built. The image is a 90x120 blank PNG.
        BitmapHolder.imagePath = png(new File(RuntimeEnvironment.getApplication().getFilesDir(), "img1.jpg"), 90, 120).getPath();
        ShowImageGifActivity preview = Robolectric.buildActivity(ShowImageGifActivity.class).setup().get();
        // The preview image loads asynchronously, so the test waits until a drawable appears
        // before pressing set.
        await(() -> preview.previewImage.getDrawable() != null);
        // the layout is drawn on the main thread, which owns its views
        AtomicReference<Thread> drawnOn = new AtomicReference<>();
        // Every draw of contentLayout passes through its background, so drawnOn ends up holding
        // the thread of the last draw, which the check after finishing compares with the main
        // thread.
        preview.contentLayout.setBackground(new ColorDrawable(Color.WHITE) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn.set(Thread.currentThread());
                super.draw(canvas);
            }
        });

        // Set adds the ad fragment. executePendingTransactions commits it now, so isAdded can be
        // checked at once instead of after the looper runs.
        preview.findViewById(R.id.set_image_button).performClick();
        preview.getFragmentManager().executePendingTransactions();
        assertTrue(preview.adManager.isAdded());
        // Saving finishes the preview only after the rendering work is done, so the test waits for
        // isFinishing before reading the preferences.
        await(preview::isFinishing);
        assertEquals(Looper.getMainLooper().getThread(), drawnOn.get());
        List<String> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
        assertTrue(sent.contains("finish_alert") && sent.contains("finish_alert_settings"));
        SharedPreferences prefs = preview.getSharedPreferences("Dialer", 0);
        // "1" in dialer_image marks a still-image background, while the GIF flow stores "2".
        // dialer_gif holds the PNG in Base64 with flags 0, meaning Base64.DEFAULT.
        assertEquals("1", prefs.getString("dialer_image", ""));
        byte[] png = Base64.decode(prefs.getString("dialer_gif", ""), 0);
        Bitmap stored = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The stored bitmap matches contentLayout's laid-out width and height, so the whole layout
        // was captured at its real size.
        assertEquals(preview.contentLayout.getWidth(), stored.getWidth());
        assertEquals(preview.contentLayout.getHeight(), stored.getHeight());

        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), next.getComponent().getClassName());
        // The dialer is built from the very intent the preview started. Its background must decode
        // the stored PNG into a BitmapDrawable of the same width.
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, next).setup().get();
        await(() -> dialer.backgroundImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(stored.getWidth(), ((BitmapDrawable) dialer.backgroundImage.getDrawable()).getBitmap().getWidth());
    }
}
