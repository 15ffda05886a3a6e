/*
 * Shows background GIFs fetched from a remote list, and lets the user pick an image from a camera
 * or gallery app, crop it with uCrop and open it in ShowImageGifActivity. onCreate starts consent
 * gathering and ads, and registers a receiver for the "finish_alert" broadcast. It then either
 * shows a loading dialog and enqueues the GIF list request, whose response goes to
 * DelegatingCallback, or shows an error dialog when there is no Wi-Fi or mobile connection. An
 * upload passes through two request codes in order: 500 for the image chooser, then 69 for the
 * crop, whose resulting file path is stored in BitmapHolder.imagePath. The banner AdView follows
 * the activity's resume, pause and destroy, and the receiver is unregistered in onDestroy.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import receiver.FinishReceiver;

import loading.LoadingDialog;

import observers.ConsentObserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCropActivity;

import base.BaseActivity;

import consent.ConsentState;

import androidx.core.content.ContextCompat;

import handlers.ClickHandler;

import init.InitListener;

import adrequest.AdRequestBuilder;

import app.listeners.AdLoadCallbacks;

import interstitial.AdHelper;

import network.RetrofitProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.animation.DelegatingCallback;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.animation.ConsentManager;

import adrequest.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Api.ApiInterface;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;

import app.dialer.adapter.GifAdapter;

import holder.BitmapHolder;

public class SelectGifActivity extends BaseActivity implements View.OnClickListener {

    public final SelectGifActivity self = this;

    public ImageView ic_back;
    public TextView txt_title;
    public RecyclerView rcy_gifs;
    public AdView mAdView;
    public FrameLayout adContainerView;
    public LoadingDialog dialog;
    public ConsentManager consentManager;
    public GifAdapter adt_gifs;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
     * unregistering will throw.
     */
    public final FinishReceiver finishBroadCast = new FinishReceiver(this, 10);
    public SharedPreferences preferences;
    public List data = new ArrayList<>();
    public TextView txt_upload;
    /**
     * Not read or written anywhere in this class.
     */
    public String pendingPath;
    public Dialog exitDialog;
    public TextView error_dialog_ok;
    public TextView error_dialog_title;
    public AdHelper interstitialAd;
    public int selectedPosition = 0;
    /**
     * Set on the first loadAds call, so the banner and the interstitial are requested at most once
     * per instance.
     */
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Always yields the same file, files/Camera/<string resource>.png, so the URI given to the
     * camera as EXTRA_OUTPUT and the one rebuilt in onActivityResult point to the same file. The
     * file itself is not created here. The authority must match a FileProvider whose paths cover
     * this directory, or getUriForFile throws IllegalArgumentException.
     */
    public static Uri createCameraImageUri(SelectGifActivity self) {
        String cameraRootPath;
        File root = new File(self.getFilesDir(), "Camera");
        if (root.exists() || root.mkdirs()) {
            cameraRootPath = root.getAbsolutePath();
        } else cameraRootPath = "";
        // If the Camera directory cannot be created, the path collapses to the separator alone, so
        // the file would sit at the filesystem root.
        cameraRootPath = cameraRootPath + File.separator;
        File imagePath = new File(cameraRootPath);
        File newFile = new File(imagePath.getPath(), self.getString(2131755037) + ".png");
        // The provider maps the file to the most specific configured root that contains it.
        return FileProvider.getUriForFile(self, self.getPackageName() + ".provider", newFile);
    }

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427360);


        consentManager = ConsentManager.getInstance(this.getApplicationContext());
        consentManager.gatherConsent(this, new ConsentObserver(this, 11));
        if (consentManager.consentInformation.canRequestAds()) {
            loadAds();
        }
        preferences = getSharedPreferences("Dialer", 0);

        // The three-argument overload with RECEIVER_NOT_EXPORTED exists from API 33; older
        // versions fall back to the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishBroadCast, new IntentFilter("finish_alert"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishBroadCast, new IntentFilter("finish_alert"));
        }


        txt_title = findViewById(2131231354);
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText("Select background");

        ic_back = findViewById(2131230991);
        ic_back.setVisibility(View.VISIBLE);
        ic_back.setOnClickListener(this);

        txt_upload = findViewById(2131231347);
        rcy_gifs = findViewById(2131231207);
        rcy_gifs.setLayoutManager(new GridLayoutManager(self, 2));
        rcy_gifs.setItemAnimator(new DefaultItemAnimator());

        txt_upload.setOnClickListener(this);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Only Wi-Fi and mobile count as connected; any other network type leads to the error
            // dialog.
            boolean isConnected = activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            if (isConnected) {
                ApiInterface apiInterface = RetrofitProvider.retrofit.create(ApiInterface.class);
                // The loading dialog is shown before the request is enqueued, and nothing in this
                // class dismisses it.
                showLoadingDialog();
                apiInterface.getAllGifList().enqueue(new DelegatingCallback(this));
                // Returning here skips the no-connection error dialog below.
                return;
            }
        }
        showErrorDialog(getString(2131755242));

    }

    public final void showErrorDialog(String message) {
        // Each call builds a new dialog and replaces the exitDialog reference.
        exitDialog = new Dialog(this, 2131820844);
        exitDialog.setCancelable(true);
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        exitDialog.setContentView(2131427384);
        error_dialog_title = exitDialog.findViewById(2131231365);
        error_dialog_ok = exitDialog.findViewById(2131231360);
        this.error_dialog_title.setText(message);
        this.error_dialog_ok.setOnClickListener(new ClickHandler(this, 9));
        exitDialog.show();
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public final void showLoadingDialog() {
        // Builds a non-cancelable loading dialog that animates two drawables around the Y axis at
        // half dim and half alpha, registered under the tag "Downloading...".
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(2131165357);
        colorList.add(2131165358);
        dialog = new LoadingDialog();
        dialog.imageIds = colorList;
        dialog.cancelable = false;
        dialog.dimAmount = 0.5f;
        dialog.animationProperty = "rotationY";
        dialog.backgroundColor = getResources().getColor(2131034168);
        dialog.backgroundAlpha = 0.5f;
        dialog.cornerRadius = 5;
        dialog.borderColor = getResources().getColor(2131034168);
        dialog.iconSize = 32;
        dialog.dialogSize = 80;
        dialog.show(getFragmentManager(), "Downloading...");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == 2131230991) {
            onBackPressed();
        } else if (view.getId() == 2131231347) {
            // Gathers one explicit camera intent per camera app, plus the gallery intents; the
            // last one in the list becomes the chooser's main target and the rest go in as initial
            // intents. For example, with one camera app and two GET_CONTENT apps the list holds
            // three, the second gallery app is the main target, and the other two are offered
            // alongside it.
            List<Intent> cameraIntents = new ArrayList<>();
            PackageManager packageManager = getPackageManager();
            List<Intent> chooseImageIntents = new ArrayList<>();
            Uri outputFileUri = createCameraImageUri(self);
            final String action = MediaStore.ACTION_IMAGE_CAPTURE;
            Intent intent = new Intent(action);
            List<ResolveInfo> listCam = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent thisIntent = new Intent(intent);
                thisIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                thisIntent.setPackage(packageName);
                // Every camera intent gets the fixed output URI, so the captured photo is written
                // to the file that onActivityResult reads back.
                if (outputFileUri != null) {
                    thisIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                }
                chooseImageIntents.add(thisIntent);
            }
            cameraIntents.addAll(chooseImageIntents);
            List<Intent> listGallery = queryImageIntents(packageManager, Intent.ACTION_GET_CONTENT);
            // When nothing handles GET_CONTENT, this uses the PICK handlers and then adds three
            // generic intents; the last added, a plain capture intent without EXTRA_OUTPUT,
            // becomes the chooser's main target.
            if (listGallery.size() == 0) {
                listGallery = queryImageIntents(packageManager, Intent.ACTION_PICK);
                Intent addIntent = new Intent();
                addIntent.setType("image/*");
                addIntent.setAction(Intent.ACTION_PICK);
                listGallery.add(addIntent);

                Intent addIntent2 = new Intent();
                addIntent2.setType("image/*");
                addIntent2.setAction(Intent.ACTION_GET_CONTENT);
                listGallery.add(addIntent2);

                Intent addIntent3 = new Intent();
                addIntent3.setType("image/*");
                addIntent3.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                listGallery.add(addIntent3);
            }
            cameraIntents.addAll(listGallery);
            // Chooser of filesystem options.
            Intent chooserIntent;
            if (cameraIntents.isEmpty()) {
                chooserIntent = new Intent();
                chooserIntent.setType("image/*");
                chooserIntent.setAction(Intent.ACTION_PICK);
            } else {
                chooserIntent = cameraIntents.get(cameraIntents.size() - 1);
                cameraIntents.remove(cameraIntents.size() - 1);
            }
            Intent appChooserIntent = Intent.createChooser(chooserIntent, "Select Image");
            appChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
            // Request code 500 is matched by the first branch of onActivityResult.
            startActivityForResult(appChooserIntent, 500);

        }
    }

    /**
     * Returns one explicit copy of the base intent per activity that can handle it, pinned to that
     * component and package, or an empty list if none can.
     */
    public static ArrayList<Intent> queryImageIntents(PackageManager packageManager, String action) {
        final ArrayList<Intent> allIntents = new ArrayList<>();
        Intent mainIntent;

        // GET_CONTENT is queried without a data URI
        if (action == Intent.ACTION_GET_CONTENT) {
            mainIntent = new Intent(action);
            mainIntent.setType("image/*");
            final List<ResolveInfo> listGalleryApps = packageManager.queryIntentActivities(mainIntent, 0); //get all apps that can handle our intent
            for (final ResolveInfo res : listGalleryApps) {
                final Intent intent = new Intent(mainIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                allIntents.add(intent);
            }
        } else {
            mainIntent = new Intent(action, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // setType alone would clear the data URI, so the external-images URI and the image
            // type are set together.
            mainIntent.setDataAndType(mainIntent.getData(), "image/*");
            List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, 0);
            for (final ResolveInfo res : list) {
                final Intent intent = new Intent(mainIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                allIntents.add(intent);
            }
        }
        return allIntents;
    }

    /**
     * Follows the same once-only pattern as onCreate's call: the flag is set before the consent
     * check, so an early call while ads are not allowed still counts as the one attempt.
     */
    public final void loadAds() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.a(this, new InitListener(7));

        if (((ConsentState) this.consentManager.consentInformation).canRequestAds()) {
            MobileAds.a(this, new InitListener(6));

            adContainerView = findViewById(2131230801);
            mAdView = new AdView(this);
            mAdView.setAdUnitId(DialerPlayer.bannerAdUnitId);
            adContainerView.addView(mAdView);
            AdRequestBuilder adParams = new AdRequestBuilder(29);
            AdRequest adCallback = new AdRequest(adParams);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts the screen width from pixels to dp for the banner size; for example, 1080
            // px at density 2.75 gives 392.7, truncated to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.forWidth(this, adWidth);
            mAdView.setAdSize(adSize);
            mAdView.load(adCallback);
            AdRequestBuilder adParams1 = new AdRequestBuilder(29);
            AdRequest adCallback1 = new AdRequest(adParams1);
            AdHelper.load(SelectGifActivity.this, DialerPlayer.interstitialAdUnitId, adCallback1, new AdLoadCallbacks(SelectGifActivity.this, 1));
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result carries no data URI, or says it came from a capture, the photo is taken
        // to be in the fixed camera file, so the same URI is rebuilt as the crop input.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            Uri imageUri;
            if (data == null || data.getData() == null) {
                imageUri = createCameraImageUri(self);
            } else {
                if ((data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)) || data.getData() == null) {
                    imageUri = createCameraImageUri(self);
                } else {
                    imageUri = data.getData();
                }
            }
            Bundle options = new Bundle();
            options.putInt("com.yalantis.ucrop.CompressionQuality", 100);

            options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, 2131034166));
            options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, 2131034166));
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, 2131034670));
            options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, 2131034166));

            options.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");
            // The millisecond timestamp in the name gives each crop its own output file in the
            // app's files directory.
            Uri destUri = Uri.fromFile(new File(getFilesDir() + File.separator + "img" + System.currentTimeMillis() + ".jpg"));
            Intent cropIntent = new Intent();
            Bundle cropExtras = new Bundle();
            cropExtras.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
            cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", destUri);
            cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 0.0F);
            cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 0.0F);
            cropExtras.putAll(options);
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(cropExtras);
            // Request code 69 is matched by the next branch once cropping finishes with RESULT_OK.
            startActivityForResult(cropIntent, 69);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            getPathFromUri(resultUri);
            Log.d("imagepath::", getPathFromUri(resultUri) + "");
            // The path is resolved again here, and ShowImageGifActivity opens only when a path was
            // found.
            BitmapHolder.imagePath = getPathFromUri(resultUri);
            if (BitmapHolder.imagePath != null) {
                Intent intent = new Intent(self, ShowImageGifActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Queries the resolver for the image DATA column of the first row; when the query yields no
     * cursor, as for a file URI like the crop output, the path is taken from the URI itself.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String str = cursor.getString(idx);
            cursor.close();
            return str;
        }
    }

    @Override
    public final void onResume() {
        // mAdView stays null until loadAds has run with ads allowed, so these lifecycle calls are
        // skipped before then.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }

        // Matches the registration in onCreate; it runs after super.onDestroy and after the banner
        // is destroyed.
        unregisterReceiver(finishBroadCast);
    }
}
