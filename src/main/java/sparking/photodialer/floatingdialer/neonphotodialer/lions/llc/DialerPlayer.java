/*
 * Plays a bundled raw video and then checks the network. When the device is connected, it opens
 * the Firebase Realtime Database and attaches a ConsentManager as a value listener on the database
 * root. When it is not connected, it shows a snackbar asking the user to check the connection. The
 * database URL comes from the app options or is built from the project id, and it must point at
 * the root; onDestroy later detaches the listener that onCreate registered. loadAds is guarded by
 * an atomic flag, so only its first call loads an interstitial and hooks the video's completion
 * listener. Two native methods, backed by the library loaded at class initialization, return
 * strings.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc;

import snackbar.Snackbar;

import firebase.FirebaseApp;

import database.DatabaseComponent;
import database.DatabaseException;
import database.DatabaseReference;
import database.FirebaseDatabase;

import common.Preconditions;

import utilities.DatabaseUrlParser;
import utilities.ParsedUrl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.SnackbarContentLayout;

import base.BaseActivity;

import adrequest.AdRequestBuilder;

import app.animation.ConsentManager;

import preferences.StringHelper;

import adrequest.AdRequest;

import ads.AdCallback;
import init.InitListener;
import interstitial.AdHelper;
import ads.CompletionListener;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class DialerPlayer extends BaseActivity implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    static {
        // Runs once when the class is initialized, so the native methods below can be linked. If
        // the library is absent, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public VideoView videoView;
    public TextView rootView;

    public AdHelper interstitialAd = null;
    public AdCallback adCallback;

    public boolean adLoaded;
    /**
     * Epoch milliseconds of the last load. While it is 0, now minus 0 is far beyond four hours, so
     * the age test in loadAds always passes.
     */
    public long lastAdLoadTime = 0L;

    /**
     * Class-wide ids shared by every instance; loadAds passes adUnitId to AdHelper.load.
     */
    public static String bannerAdUnitId;
    public static String nativeAdUnitId;
    public static String adUnitId;
    public static String interstitialAdUnitId;

    /**
     * Set by the first loadAds call and never cleared here, so later calls on the same activity do
     * nothing.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    /** The root listener and its reference, kept so that onDestroy can remove it. */
    public ConsentManager eventListener;
    public DatabaseReference databaseReference;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        rootView = findViewById(R.id.root_view);
        videoView = findViewById(R.id.videoView);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video plays from the APK rather than from a file.
        final String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.hands;
        Uri uri = Uri.parse(videoPath);
        videoView.setVideoURI(uri);
        videoView.start();

        MobileAds.a(this, new InitListener(0));
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network, which leads to the outer else
        // branch and the snackbar.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // Queries the active network again and also requires it to be available and fully
            // connected. A network that is only connecting falls to the inner else branch and the
            // snackbar.
            if (connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {

                FirebaseApp firebaseApp = FirebaseApp.getInstance();

                firebaseApp.checkNotDeleted();
                String urlParam = firebaseApp.options.databaseUrl;
                // A configured URL is used as it is; only a null one triggers the project-id
                // fallback below.
                if (urlParam != null) {

                } else {
                    // Fall back to the default database URL derived from the project id
                    firebaseApp.checkNotDeleted();
                    String str2 = firebaseApp.options.projectId;
                    // Without a project id no default URL can be built, so creation fails here
                    // with a DatabaseException.
                    if (str2 == null) {
                        throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                    }
                    StringBuilder outline4 = new StringBuilder("https://");
                    firebaseApp.checkNotDeleted();
                    urlParam = StringHelper.joinPath(outline4, firebaseApp.options.projectId, "-default-rtdb.firebaseio.com");
                }
                FirebaseDatabase databaseForUrl = null;
                // Locks on the FirebaseDatabase class so this lookup does not interleave with
                // other code holding the same lock.
                synchronized (FirebaseDatabase.class) {
                    // An empty URL, for example an empty databaseUrl option, is rejected before
                    // parsing.
                    if (TextUtils.isEmpty(urlParam)) {
                        throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                    }
                    firebaseApp.checkNotDeleted();
                    DatabaseComponent databaseComponent = firebaseApp.d.get(DatabaseComponent.class);
                    Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                    ParsedUrl parseUrl = DatabaseUrlParser.parseUrl(urlParam);
                    // Only a URL with an empty path, meaning the database root, yields a database;
                    // any path makes the else branch throw. databaseForUrl is therefore non-null
                    // after this block.
                    if (parseUrl.path.isEmpty()) {
                        databaseForUrl = databaseComponent.getDatabase(parseUrl.repoInfo);
                    } else {
                        throw new DatabaseException("Specified Database URL '" + urlParam + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parseUrl.path.toString());
                    }
                }
                // Passes this activity as a KeyEvent.Callback, an interface Activity implements,
                // so the listener holds a reference back to the screen.
                eventListener = new ConsentManager((KeyEvent.Callback) this);
                databaseReference = databaseForUrl.getReference();
                // Registers on the root reference. The listener stays attached until onDestroy
                // removes it, which is why both objects are kept in fields.
                databaseReference.addValueEventListener(eventListener);
            } else {
                int[] themeAttributes = Snackbar.A;
                ViewGroup viewGroup = null;
                // The snackbar needs a parent ViewGroup, so the search starts at rootView and
                // climbs toward the window.
                View view = rootView;
                // Walk up the view hierarchy to find a parent that can host the snackbar
                do {
                    if (view instanceof CoordinatorLayout) {
                        viewGroup = (ViewGroup) view;
                        break;
                    } else if (view instanceof FrameLayout) {
                        // A FrameLayout with this id ends the search. Any other FrameLayout is
                        // remembered but the climb continues, so the highest one seen wins if no
                        // stopping view is found.
                        if (view.getId() == 16908290) {
                            viewGroup = (ViewGroup) view;
                            break;
                        } else {
                            viewGroup = (ViewGroup) view;
                        }
                    }

                    // If rootView is null, the loop runs once without a match, viewGroup stays
                    // null, and the exception below is thrown.
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        view = parent instanceof View ? (View) parent : null;
                    }
                } while (view != null);

                if (viewGroup == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }

                Context context = viewGroup.getContext();
                LayoutInflater from = LayoutInflater.from(context);
                // Reads the first two attributes of the Snackbar.A array from the theme, with -1
                // meaning unresolved. The TypedArray is recycled right after reading.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Snackbar.A);
                int themeAttributeResId = obtainStyledAttributes.getResourceId(0, -1);
                int resourceId = obtainStyledAttributes.getResourceId(1, -1);
                obtainStyledAttributes.recycle();

                // The mtrl layout is chosen only when both attributes resolve. If index 0 gives a
                // resource id but index 1 gives -1, the design layout is used.
                int layoutId = (themeAttributeResId != -1 && resourceId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
                SnackbarContentLayout contentLayout =
                        (SnackbarContentLayout) from.inflate(layoutId, viewGroup, false);
                // The inflated content layout is passed twice, once for each of those constructor
                // parameters.
                Snackbar make = new Snackbar(context, viewGroup, contentLayout, contentLayout);
                // Sets the text directly on the inflated message view, since no text is passed to
                // the constructor.
                contentLayout.getMessageView().setText("Please Check Your Internet Connection");
                make.show();
            }
        } else {
            int[] themeAttributes = Snackbar.A;
            ViewGroup viewGroup = null;
            // Same search and snackbar as the inner branch; this path covers the case with no
            // active network or one that is not connecting.
            View view = rootView;
            // Walk up the view hierarchy to find a parent that can host the snackbar
            do {
                if (view instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) view;
                    break;
                } else if (view instanceof FrameLayout) {
                    if (view.getId() == 16908290) {
                        viewGroup = (ViewGroup) view;
                        break;
                    } else {
                        viewGroup = (ViewGroup) view;
                    }
                }

                if (view != null) {
                    ViewParent parent = view.getParent();
                    view = parent instanceof View ? (View) parent : null;
                }
            } while (view != null);

            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Snackbar.A);
            int themeAttributeResId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();

            int layoutId = (themeAttributeResId != -1 && resourceId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
            SnackbarContentLayout contentLayout =
                    (SnackbarContentLayout) from.inflate(layoutId, viewGroup, false);
            Snackbar make = new Snackbar(context, viewGroup, contentLayout, contentLayout);
            contentLayout.getMessageView().setText("Please Check Your Internet Connection");
            make.show();
        }
    }

    @Override
    public void onDestroy() {
        // databaseReference stays null when onCreate took a snackbar branch or threw before
        // registering, so removal is skipped then.
        if (databaseReference != null) {
            databaseReference.removeEventListener(eventListener);
        }
        // The listener is removed before the superclass teardown, while the reference is still
        // valid.
        super.onDestroy();
    }

    /**
     * Static and takes the activity explicitly, so it works on whichever instance it is given
     * rather than on this.
     */
    public static void loadAds(DialerPlayer mainActivity) {

        // getAndSet returns the old value and sets true atomically, so of two concurrent callers
        // only one enters.
        if (!mainActivity.adRequested.getAndSet(true)) {
            MobileAds.a(mainActivity, new InitListener(1));

            // Load a new interstitial if none is cached or the cached one is at least four hours old
            if (mainActivity.interstitialAd == null || (new Date().getTime() - mainActivity.lastAdLoadTime) >= 4 * 60 * 60 * 1000) {
                mainActivity.adCallback = new AdCallback(mainActivity);
                // The callback is stored in a field before loading, so the instance keeps a
                // reference to it while the load is pending.
                AdHelper.load(mainActivity, adUnitId, new AdRequest(new AdRequestBuilder(29)), mainActivity.adCallback);
            }
            // Runs even when the cached interstitial is reused, so the completion listener is set
            // on every first call.
            mainActivity.videoView.setOnCompletionListener(new CompletionListener(mainActivity));
        }
    }

    /**
     * Every ActivityLifecycleCallbacks method here has an empty body, so any callback delivered to
     * this object has no effect.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    /**
     * Both bodies live in native-lib; each returns a String produced by native code, and they can
     * only be called after the static block has loaded the library.
     */
    public static native String stringGifList();

    public static native String stringSparkingPrivacy();
}
