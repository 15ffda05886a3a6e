/*
 * Covers the GIF picker screen against a local TestServer. The list loads from the server, a first
 * tap on a row downloads the GIF into the cache and hides its download icon, and a second tap
 * applies it, saves it to the "Dialer" preferences and opens the dialer, with every third apply
 * showing a loaded interstitial instead. The second test walks the failure paths, each of which
 * must end in the error dialog: no network, a GIF the server lacks, a failed list call and an
 * error status.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Screens.await;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.animation.DelegatingCallback;
import app.dialer.adapter.GifViewHolder;
import retrofit2.Response;
import holder.BitmapHolder;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.InterstitialTest;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.GifItem;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.R;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SelectGifTest {
    /**
     * The server is started once for the whole class, before any activity asks it for the list.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Returns null until the RecyclerView has laid out that position. The cast relies on the
     * adapter binding GifViewHolder rows.
     */
    static GifViewHolder row(SelectGifActivity activity, int position) {
        return (GifViewHolder) activity.rcy_gifs.findViewHolderForAdapterPosition(position);
    }

    /**
     * Waits for three things together: the adapter set, the loading dialog gone and the first row
     * bound. Each later tap needs all three, or it would hit a null row or a dialog still showing.
     */
    static SelectGifActivity listed() throws InterruptedException {
        SelectGifActivity activity = Robolectric.buildActivity(SelectGifActivity.class).setup().get();
        await(() -> activity.adt_gifs != null && !activity.dialog.isAdded() && row(activity, 0) != null);
        return activity;
    }

    @Test
    public void listsDownloadsAndAppliesAGif() throws Exception {
        SelectGifActivity activity = listed();
        // The server serves every .gif file in stubs/server-data, so the row count must equal the
        // number of those files.
        assertEquals(new File("stubs/server-data").list((dir, name) -> name.endsWith(".gif")).length, activity.rcy_gifs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(activity, 0).downloadIcon.getVisibility());
        // Thumbnails load asynchronously, so the test waits for the first one before tapping.
        await(() -> row(activity, 0).thumbnail.getDrawable() != null);

        // first tap: the loading dialog, the GIF lands where GifAdapter looks, the icon goes
        String link = ((GifItem) activity.adt_gifs.items.get(0)).getLink();
        row(activity, 0).itemView.performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.dialog.isAdded());
        // The download path is cacheDir, then the app name, then app_gif, then
        // BitmapHolder.getFileName of the link, which is where the cached file must land.
        File cached = new File(activity.getCacheDir(), activity.getString(R.string.app_name) + "/app_gif/" + BitmapHolder.getFileName(link));
        // The test waits for the file and for the dialog's dismissal together. Afterwards only row
        // 0 loses its icon, and row 1 keeps its own, so the icon state is kept per row.
        await(() -> cached.isFile() && !activity.dialog.isAdded());
        assertEquals(View.GONE, row(activity, 0).downloadIcon.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).downloadIcon.getVisibility());

        // second tap: applies it and opens the dialer, which shows the GIF
        BitmapHolder.clickCounter = 0;
        row(activity, 0).itemView.performClick();
        SharedPreferences prefs = activity.getSharedPreferences("Dialer", 0);
        // For a GIF, dialer_gif holds the link itself rather than Base64 image data, and
        // dialer_image is "2".
        assertEquals(link, prefs.getString("dialer_gif", ""));
        assertEquals("2", prefs.getString("dialer_image", ""));
        List<String> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
        assertTrue(sent.contains("finish_alert") && sent.contains("finish_alert_settings"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, next).setup().get();
        // The dialer must load the GIF from the cache into a GifDrawable, which is checked by
        // waiting for that drawable type.
        await(() -> dialer.backgroundImage.getDrawable() instanceof GifDrawable);

        // every third apply shows a loaded interstitial instead of leaving at once
        SelectGifActivity again = listed();
        InterstitialTest.LoadedAd ad = new InterstitialTest.LoadedAd();
        // The stub ad from InterstitialTest replaces the real one and records in its shown flag
        // whether show was called.
        again.interstitialAd = ad;
        // With the counter at 2, this tap is the third apply. The ad shows, the counter wraps to 0
        // and no activity starts.
        BitmapHolder.clickCounter = 2;
        // The starts left over from listing are cleared, so the null check afterwards sees only
        // what the tap started.
        shadowOf(again).clearNextStartedActivities();
        row(again, 0).itemView.performClick();
        assertTrue(ad.shown);
        assertEquals(0, BitmapHolder.clickCounter);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void showsTheErrorDialogWithoutNetworkOrWhenTheServerFails() throws Exception {
        // The real network info is kept so it can be restored before listed() needs the server.
        // Setting it to null makes the device look offline.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SelectGifActivity offline = Robolectric.buildActivity(SelectGifActivity.class).setup().get();
        // The offline check runs during creation, so the dialog is already showing with the
        // no-internet title, and its OK button dismisses it.
        assertTrue(offline.exitDialog.isShowing());
        assertEquals(offline.getString(R.string.str_no_internet), offline.error_dialog_title.getText().toString());
        offline.error_dialog_ok.performClick();
        assertFalse(offline.exitDialog.isShowing());

        // the server answers 404 for the GIF: the error dialog, and the icon is back
        shadowOf(connectivity).setActiveNetworkInfo(network);
        SelectGifActivity activity = listed();
        String link = ((GifItem) activity.adt_gifs.items.get(0)).getLink();
        // Row 0's item is swapped for one whose link has ".gif" replaced by "-missing.gif", so
        // "cat.gif" becomes "cat-missing.gif", a file the server does not have. String.replace
        // changes every ".gif" in the link.
        activity.adt_gifs.items.set(0, new Gson().fromJson("{\"link\":\"" + link.replace(".gif", "-missing.gif") + "\"}", GifItem.class));
        row(activity, 0).itemView.performClick();
        // Idling runs the posted work of the click. Then the test waits for the loading dialog to
        // close before it checks the error dialog and the restored icon.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !activity.dialog.isAdded());
        assertTrue(activity.exitDialog.isShowing());
        assertEquals(activity.getString(R.string.str_server_error), activity.error_dialog_title.getText().toString());
        assertEquals(View.VISIBLE, row(activity, 0).downloadIcon.getVisibility());

        // a failed list call
        activity.exitDialog.dismiss();
        // The list callback is driven directly with a null call, so the IOException path must
        // raise the server-error dialog by itself.
        new DelegatingCallback(activity).onFailure(null, new IOException("refused"));
        assertTrue(activity.exitDialog.isShowing());
        assertEquals(activity.getString(R.string.str_server_error), activity.error_dialog_title.getText().toString());

        // a list call the server answers with an error status closes the loading dialog too
        activity.exitDialog.dismiss();
        // The loading dialog is shown and committed first so the test can prove the error response
        // removes it. Response.error builds a 500 answer with an empty body.
        activity.showLoadingDialog();
        activity.getFragmentManager().executePendingTransactions();
        new DelegatingCallback(activity).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(activity.dialog.isAdded());
        assertTrue(activity.exitDialog.isShowing());
    }
}
