/*
 * Builds one shared set of long-lived helper objects and exposes them as public final fields,
 * reachable through the static instance. The constructor creates every collaborator into a local
 * first and only then assigns the fields, so each is set once and never replaced. Settings and
 * Config start from fixed defaults, and the scheduler's class is chosen from the device API level
 * at construction time.
 */
package app.tasks;

import android.os.Build;

import base.ApiHelper;

import com.bumptech.glide.manager.q_2;
import com.google.android.gms.internal.ads.Ee;
import com.google.android.gms.internal.ads.H0_2;
import com.google.android.gms.internal.ads.Sd;
import com.google.android.gms.internal.ads.Ue;
import com.google.android.gms.internal.ads.Ui;
import com.google.android.gms.internal.ads.Y4;
import com.google.android.gms.internal.ads.Z6;
import com.google.android.gms.internal.ads.s6;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.xd;

import storage.Store;

import support.Analytics;
import support.Config;

import time.TimeSource;

import util.ApiHelper24;
import util.ApiHelper26;
import util.ApiHelper28;
import util.ApiHelper30;
import util.RequestFactory;
import util.SessionState;
import util.Settings;
import util.TextFormatter;

import widget.RecyclerOwner;

public final class AppComponents {
    /**
     * Created eagerly when the class is first initialized, so the API-level check in the
     * constructor runs once for this shared copy; the constructor is public, so any other new
     * instance gets its own separate objects.
     */
    public static final AppComponents instance = new AppComponents();

    public final ApiHelper dispatcher;
    public final Store cacheStore;
    public final RequestFactory requestFactory;
    public final Ue adapterFactory;
    /**
     * The declared type is ApiHelper, but the runtime class depends on the API level chosen in the
     * constructor.
     */
    public final ApiHelper scheduler;
    public final q_2 lifecycleManager;
    public final Sd reportBuilder;
    public final Settings settings;
    public final s6 cookieStore;
    /**
     * This is the only field that holds an existing shared singleton rather than an object created
     * by this constructor.
     */
    public final TimeSource timeSource;
    public final H0_2 buffer;
    public final Z6 encoder;
    public final SessionState sessionState;
    public final Y4 pool;
    public final Z6 responseReader;
    public final ud streamFactory;
    public final Analytics analytics;
    public final Config config;
    public final Store keyStore;
    public final Z6 logger;
    public final RecyclerOwner idGenerator;
    public final Ui resourceLoader;
    public final xd parser;
    public final TextFormatter formatter;
    public final Ee imageCache;
    public final Z6 networkMonitor;

    /**
     * Returns a fresh Settings that is disabled, with scale 1.0; each call makes a new object, so
     * the defaults are never shared between instances.
     */
    private static Settings createDefaultSettings()
    {
        Settings defaultSettings = new Settings();
        defaultSettings.enabled = false;
        defaultSettings.scale = 1.0f;

        return defaultSettings;
    }

    /**
     * Returns a fresh inactive Config with its listener, current, handler and pending references
     * all null, so code reading it must allow for nulls until they are set.
     */
    private static Config createDefaultConfig() {
        Config defaultConfig = new Config();
        defaultConfig.listener = null;
        defaultConfig.active = false;
        defaultConfig.current = null;
        defaultConfig.handler = null;
        defaultConfig.pending = null;

        return defaultConfig;
    }

    public AppComponents() {
        ApiHelper newDispatcher = new ApiHelper(2);
        Store newCacheStore = new Store(3);
        RequestFactory newRequestFactory = new RequestFactory();
        Ue newAdapterFactory = new Ue(2);
        // pick the implementation that matches the running API level
        int sdkInt = Build.VERSION.SDK_INT;
        // The checks run from highest to lowest, so the first match wins: SDK 29 gets ApiHelper28,
        // SDK 26 or 27 gets ApiHelper26, and anything below 24 falls back to the base ApiHelper,
        // all with the same argument 4.
        ApiHelper newScheduler = sdkInt >= 30 ? new ApiHelper30(4)
                : sdkInt >= 28 ? new ApiHelper28(4) : sdkInt >= 26 ? new ApiHelper26(4) : sdkInt >= 24 ? new ApiHelper24(4) : new ApiHelper(4);
        q_2 newLifecycleManager = new q_2(6);
        Sd newReportBuilder = new Sd();
        Settings newSettings = createDefaultSettings();
        s6 newCookieStore = new s6(0);
        TimeSource newTimeSource = TimeSource.INSTANCE;
        H0_2 newBuffer = new H0_2(7);
        // The buffer's i field is cleared right after construction and before the object is
        // stored, so it reads as zero when first used through the field.
        newBuffer.i = 0L;
        // Four fields share type Z6, but they are separate objects built with different arguments
        // (6, 25, 17, 27), so they are not interchangeable.
        Z6 newEncoder = new Z6(6);
        SessionState newSessionState = new SessionState();
        Y4 newPool = new Y4(16);
        Z6 newResponseReader = new Z6(25);
        ud newStreamFactory = new ud(6);
        Config newConfig = createDefaultConfig();
        Analytics newAnalytics = new Analytics();
        Store newKeyStore = new Store(2);
        Z6 newLogger = new Z6(17);
        RecyclerOwner newIdGenerator = new RecyclerOwner(2);
        Ui newResourceLoader = new Ui(29);
        xd newParser = new xd();
        TextFormatter newFormatter = new TextFormatter();
        Ee newImageCache = new Ee();
        Z6 newNetworkMonitor = new Z6(27);
        // Fields are assigned only after every object above is built, so an exception in any
        // constructor means no instance is returned at all.
        this.dispatcher = newDispatcher;
        this.cacheStore = newCacheStore;
        this.requestFactory = newRequestFactory;
        this.adapterFactory = newAdapterFactory;
        this.scheduler = newScheduler;
        this.lifecycleManager = newLifecycleManager;
        this.reportBuilder = newReportBuilder;
        this.settings = newSettings;
        this.cookieStore = newCookieStore;
        this.timeSource = newTimeSource;
        this.buffer = newBuffer;
        this.encoder = newEncoder;
        this.sessionState = newSessionState;
        this.pool = newPool;
        this.responseReader = newResponseReader;
        this.streamFactory = newStreamFactory;
        this.analytics = newAnalytics;
        this.config = newConfig;
        this.keyStore = newKeyStore;
        this.logger = newLogger;
        this.idGenerator = newIdGenerator;
        this.resourceLoader = newResourceLoader;
        this.parser = newParser;
        this.formatter = newFormatter;
        this.imageCache = newImageCache;
        this.networkMonitor = newNetworkMonitor;
    }
}
