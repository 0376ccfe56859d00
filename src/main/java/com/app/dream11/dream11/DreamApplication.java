/*
 * Starts the app once per process, then acts as the process-wide hub that other code reaches
 * through the static instance. onCreate records the start time and lets secondary processes do
 * their own short setup and return. Otherwise it sets up the device, Instabug, flag-fetch
 * listeners, SoLoader and activity tracking, then runs initCore, which builds the factories,
 * service locator, tracker and session state in a fixed order. A lifecycle callback counts started
 * activities to derive foreground state, launch and background events and session resume. Fetch
 * results are written to user preferences, and the flag getters read them back from there.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.CodePush;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.garmeza.react.InstaBugInvocationEvent;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.ActivityStateListener;
import common.ActivityTracker;
import common.AnalyticsTracker;
import common.AppBackgroundEvent;
import common.AppLaunchEvent;
import common.AppLaunchTracker;
import common.AppLogger;
import common.AppServices;
import o.AppsFlyerTracker;
import common.AsyncSharedPreferences;
import common.Breadcrumbs;
import common.BuildFlags;
import common.BuildInfoProvider;
import common.ConfigurationHelper;
import common.ConfigurationMapper;
import common.CoreComponent;
import common.CoreComponentProvider;
import common.DaggerCoreComponent;
import common.DebugTools;
import common.DefaultEventSource;
import common.DefaultLogoutPendingHandler;
import common.Device;
import common.DeviceInitializer;
import common.EventLogger;
import common.EventPayload;
import common.EventSource;
import common.ExperimentsFetcher;
import common.FetchSuccessHandler;
import common.FlagsFetcher;
import common.Infrastructure;
import o.InstabugWrapper;
import common.LoadTimeLogger;
import common.LoadTimeStore;
import common.LoadTimeTracer;
import common.LogoutPendingHandler;
import common.PeriodicSyncObserver;
import common.ProcessManager;
import common.ReactApplicationInitializer;
import common.ReactEventEmitter;
import o.ScreenInfo;
import common.ServiceLocator;
import common.StartupInitializer;
import common.TaskRunner;
import common.TimeProvider;
import common.AccessibilitySettingsProvider;
import common.TimeUtils;
import common.UserPreferences;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Inject;
import kotlin.Unit;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * This is the RootApplicationClass that gets called when the application gets started. It can be used to
 * Initialise your root level classes or global values.
 */
public class DreamApplication extends Application implements
		CoreComponentProvider,
		ReactApplication,
		ReactMarker.MarkerListener,
		LoadTimeLogger,
		EventLogger,
		TimeProvider,
		AccessibilitySettingsProvider,
		BuildInfoProvider,
		shared.UserLogger {

    /**
     *  Single reference to this Application.
     */
    public static DreamApplication instance;
	/**
	 * Set by markSessionStarted; the logout (o.SettingsManager) resets it.
	 */
	public static boolean sessionStarted = false;
	/**
	 * Boxed flag; isDebugMode unboxes it, so a null here would throw there.
	 */
	public static Boolean debugMode = false;
	/** Set when a link to an offer opened the app. */
	public static boolean alnerenOfferLaunched;
	/** The app was opened from an FC deep link (the events carry it); no link of this build sets it. */
	public static Boolean isFromFCDeeplink = false;
    /**
     * Set at the top of onCreate and 0 before; initCore hands it to the launch tracker and to the
     * APP_LAUNCH_START load time.
     */
    public static Long appStartTime = 0L;

	/**
	 * Null until initCore runs. isStagingEnvironment checks for null, but getTracker,
	 * startServices and onStartupTask dereference it directly, so they depend on initCore having
	 * run.
	 */
	private ServiceLocator serviceLocator;
	/**
	 * Created in onCreate before the lifecycle callbacks are registered, because the callbacks
	 * write to it. It stays null in processes that return early from onCreate, so
	 * getCurrentActivity cannot be used there.
	 */
	public ActivityTracker activityTracker;
	/**
	 * Built by initCore; provideCoreComponent returns null before that.
	 */
	private CoreComponent coreComponent;
	@Inject
	Infrastructure infrastructure;

	/**
	 * Emptied by notifySignupListeners, but only once the session has started.
	 */
	private final List<Object> signupListeners = new ArrayList<>();
	/**
	 * Emptied by flushSessionListeners, but only once navigation is ready.
	 */
	private final List<Object> sessionListeners = new ArrayList<>();
	/**
	 * Created lazily by getTracker, so attribution is subscribed only once per process.
	 */
	private AppsFlyerTracker bridge;
	private DefaultEventSource xdkEventsSource;
	/**
	 * A BehaviorSubject replays its latest value, so a subscriber that arrives after
	 * markSessionStarted gets true at once, while one that arrives earlier waits.
	 */
	BehaviorSubject<Boolean> sessionSubject = BehaviorSubject.create();
	/**
	 * Set only after the JS bundle end marker; it gates flushSessionListeners.
	 */
	private boolean navigationReady = false;
	/**
	 * Null means the preference has not been read yet. After the first read the value is cached,
	 * so later preference writes are not seen in this process.
	 */
	private Boolean animationEnabled = null;
	/**
	 * True when an activity is created while none are started. It is reset when every activity has
	 * stopped, and it decides between session resume and launch tracking in onActivityStarted.
	 */
	private boolean activityResumed;
	private LogoutPendingHandler logoutPendingHandler;
	/**
	 * Filled through setReactApplication or setReactInstanceManager. The React getters call
	 * ReactApplicationInitializer.init while it is null and then dereference it, so that
	 * initializer must set it.
	 */
	private ReactApplication reactApplication;
	private ActivityStateListener logoutSettings;
    /**
     * Null until the first isAsyncSharedPrefEnabled call reads the flag.
     */
    private Boolean asyncSharedPrefEnabled = null;

	/**
	 * Null before onCreate assigns it and after onTerminate clears it; getApp and instance()
	 * return the same field.
	 */
	public static DreamApplication getInstance() {
		return instance;
	}

	public static DreamApplication getApp() {
		return instance;
	}

	/** The install's attribution data that the events are sent with. */
	public com.app.dream11.model.IEventDataProvider getAppsFlyerService() {
		// Goes through DataHolderFactory, so initCore's DataHolderFactory.init must have run.
		return com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getEventData();
	}

	public static DreamApplication instance() {
		return instance;
	}

	/** Gives the activity in front each time it is invoked (null with none). */
	public static kotlin.jvm.functions.Function0<Activity> getCurrentActivityProvider() {
		// Reads instance on each invocation rather than capturing it, so a provider made early
		// still answers after onCreate, and it yields null when there is no instance.
		return () -> instance == null ? null : instance.getCurrentActivity();
	}

	public static kotlin.jvm.functions.Function0<Activity> currentActivityProvider() {
		return getCurrentActivityProvider();
	}

	/**
	 * The services' settings, once initCore has set them up; null before.
	 */
	public ServiceFactory initSettings;

	public boolean isDebugMode() {
		return debugMode;
	}

	/**
	 * DNS selection (IPv4 first) for the app's HTTP client, switched by the server's
	 * "is_dns_selection_enabled" flag as stored on the device.
	 */
	public boolean isDnsSelectionEnabled() {
		// Defaults to false when the flag was never stored on this device.
		return getUserPrefs().getBoolean("is_dns_selection_enabled", false);
	}

	public static Context getAppContext() {
		// Prefers the front activity, so themed UI can be built from it. Example: the front
		// activity is finishing, so the application context is returned. The instance must be
		// non-null.
		return instance.getCurrentActivity() != null && !instance.getCurrentActivity().isFinishing()
			? instance.getCurrentActivity() : instance.getApplicationContext();
	}

	@Override
	public void onCreate() {
		// Taken before super.onCreate, so APP_LAUNCH_START also covers the SDK setup below.
		DreamApplication.appStartTime = System.currentTimeMillis();
		if (BuildFlags.DEBUG_TOOLS) {
			// Accessing the instance runs its initialization.
			DebugTools debugTools = DebugTools.INSTANCE;
		}

		super.onCreate();
		// Firebase from its settings in resources (FirebaseInitProvider's work, which this host doesn't start).
		com.google.firebase.FirebaseApp.initializeApp(this);
		// Assigned only after Firebase is set up; the static accessors return null for code that
		// runs before this line.
		instance = this;
		// StartupInitializer runs in every process except the one isProdProcess matches.
		if (!ProcessManager.INSTANCE.isProdProcess()) {
			StartupInitializer.initialize();
		}

		// Other processes only get their own setup.
		if (handleSecondaryProcess()) {
			// Secondary processes skip everything below, so the tracker, locator and lifecycle
			// callbacks stay unset there.
			return;
		}

		// Runs before sendInstabugConfig, which reads its flags from this device's storage.
		Device provider = DeviceInitializer.init(this);
		// Reads flags that the fetch listeners stored in earlier sessions, because those listeners
		// are registered only on the next line; a flag change therefore takes effect on a later
		// launch.
		sendInstabugConfig(provider);
		registerFetchListeners();
		// Loads native libraries for React Native; false means no native exopackage.
		SoLoader.init(this, false);
		try {
			// Must be set before any Glide ViewTarget stores a tag.
			ViewTarget.setTagId(2131362631);
		} catch (IllegalArgumentException alreadySet) {
			// Glide keeps the id per process; a host that creates the Application again (Robolectric) has set it.
		}

		activityTracker = new ActivityTracker();
		registerActivityLifecycleCallbacks(lifecycleCallbacks);
		// The device is attached to ProcessManager in non-debug builds only.
		if (!BuildFlags.DEBUG) ProcessManager.INSTANCE.attachDevice(provider);

		// Needs activityTracker from above, because ServiceFactory.init receives it.
		initCore();
		// The in-app survey SDK (Plotline's core): its campaigns from its server, its activity tracking.
		o.SdkInitializer.init();
		// Runs on an io thread so startup is not blocked. The interval fires at once and then
		// every two hours: ticks 0, 1, 2 arrive at 0h, 2h and 4h.
		Completable.fromAction(() -> {
			TimeUtils.setIs24HourFormat(DateFormat.is24HourFormat(DreamApplication.this));
			Observable.interval(0L, 2L, TimeUnit.HOURS)
					.subscribeOn(Schedulers.io())
					.subscribe(new PeriodicSyncObserver(DreamApplication.this));

		})
				.subscribeOn(Schedulers.io())
				.subscribe();
		// Errors that RxJava cannot deliver and that are raised before this point still reach
		// RxJava's default handling.
		initRxErrorHandling();
		LoadTimeTracer.INSTANCE.mark("D11_APP_CREATE");
		// The mark is recorded first, so the flush includes D11_APP_CREATE.
		LoadTimeTracer.INSTANCE.flush();
		// Startup work for the services runs on a background thread, after initCore has set up the
		// locator.
		TaskRunner.runInBackground(this::onStartupTask);
	}

	public void startServices() throws Exception {
		// Depends on initCore; the serviceLocator is dereferenced without a check.
		serviceLocator.getAppServices().start();
	}

	/**
	 * Volatile so that threads calling isSdkInitialized see the write made in initSdk.
	 */
	private volatile boolean sdkInitialized;
	private final common.PerformanceMonitor performanceMonitor = util.TraceManager.INSTANCE;

	/** The app's own components (the Application holds them). */
	public static DreamApplication getAppComponent() {
		return instance;
	}

	public ServiceFactory getInitSettings() {
		return initSettings;
	}

	public boolean isSdkInitialized() {
		return sdkInitialized;
	}

	/**
	 * Starts the app's services once the first screen asks for them; a failure is logged, and
	 * the app goes on without them.
	 */
	public void initSdk() {
		try {
			startServices();
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		// Set after the attempt whether or not start succeeded, so it records that initSdk ran,
		// not that the services are up.
		sdkInitialized = true;
	}

	/**
	 * The screens' lifecycle marks for the user's log (common.UserLogger, kept when user logging is
	 * on).
	 */
	@Override
	public void log(String message) {
		// Each entry is stored with the current epoch millis as a string.
		common.UserLogger.INSTANCE.storeLog(message, String.valueOf(System.currentTimeMillis()));
	}

	public static shared.UserLogger getInstrumentation() {
		return instance;
	}

	public common.PerformanceMonitor getPerformanceMonitor() {
		return performanceMonitor;
	}

	public Unit onStartupTask() {
		this.serviceLocator.getAppServices().onAppStartup();
		return null;
	}


	private void sendInstabugConfig(Device provider) {
		try {
			UserPreferences userPrefs = provider.getStorage().getUserPreferences();
			// A user id that was never stored becomes the string "-1".
			String userId = userPrefs.getInt("user_id", -1) + "";

			boolean isInstabugFeatureFlagEnabled = userPrefs.getBoolean("instabug_rn_ff_enabled", false);
			boolean isInstabugDrsEnabled = userPrefs.getBoolean("instabug_rn_drs_enabled", false);
			// Native Instabug needs all three stored flags to be true.
			final boolean isNativeInstabugEnabled = isInstabugFeatureFlagEnabled && isInstabugDrsEnabled && userPrefs.getBoolean("is_native_instabug_enabled", false);

			final boolean isIbBugReportingFFEnabled = userPrefs.getBoolean("is_instabug_bug_reporting_ff_enabled", false);
			final boolean isIbBugReportingDRSEnabled = userPrefs.getBoolean("is_instabug_bug_reporting_DRS_enabled", false);
			// Bug reporting needs both the feature flag and the DRS flag, which syncInstabugFlags
			// writes.
			boolean isInstabugBugReportingEnabled = isIbBugReportingFFEnabled && isIbBugReportingDRSEnabled;

			boolean isInstabugEventEnabled = userPrefs.getBoolean("is_instabug_event_enabled", false);
			boolean isInstabugNetworkInterceptorEnabled = userPrefs.getBoolean("is_instabug_network_interceptor_enabled", false);
			boolean isInstabugNativeNonFatalEnabled = userPrefs.getBoolean("is_instabug_native_non_fatal_enabled", false);

			HashMap<String, String> attributes = new HashMap<>();
			attributes.put("userId", userId);
			String apkLabel = getInstabugLabel(userPrefs);

			// Any failure here is caught below, so startup goes on without Instabug.
			InstabugWrapper.init(
					this,
					"YOUR_INSTABUG_APP_TOKEN",
					InstaBugInvocationEvent.NONE,
					attributes,
					apkLabel,
					isInstabugEventEnabled,
					isInstabugNetworkInterceptorEnabled,
					isInstabugNativeNonFatalEnabled,
					isNativeInstabugEnabled,
					isInstabugBugReportingEnabled);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	private static String getInstabugLabel(UserPreferences userPrefs) {
		try {
			// When nothing is stored, the parse yields no object or throws; null is returned
			// either way.
			String codePushJson = userPrefs.getString("INFO_UPDATE", "");
			CodePush codePushObj = new Gson().fromJson(codePushJson, CodePush.class);
			// The label is used only when the stored app version equals the fixed version string;
			// any other version gives null.
			if (codePushObj != null && codePushObj.getAppVersion() != null && codePushObj.getAppVersion().equals("5.23.0")) {
				return codePushObj.getLabel();
			}

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return null;
	}

	/**
	 * The checks run in order and the first match wins. Only the main process falls through to
	 * false and goes on with the full onCreate.
	 */
	private boolean handleSecondaryProcess() {
		if (ProcessUtils.isXIAOMIProcess()) {
			return true;
		} else if (ProcessUtils.isPushProcess()) {
			// Unlike the other processes, the push process also needs the device set up.
			DeviceInitializer.init(this);
			return true;
		} else if (ProcessManager.INSTANCE.isProdProcess()) {
			ProcessManager.initialize(this);
			return true;
		}
		return false;
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		// Both paths start from the platform preferences, so the wrapper only adds behaviour
		// around them.
		SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        // the following condition is for rn js preference and all the async preferences
        if (name.equals("Dream11_RN_NodeModules_Pref")) {
            // getApplicationContext() returns this Application, so isAsyncSharedPrefEnabled's own
            // read of this file re-enters this method. Without this early return, that read would
            // recurse while the cache is still null.
            return sharedPreferences;
        }

        if (!isAsyncSharedPrefEnabled()) {
            return sharedPreferences;
        }

        // Example: flag true, name "x", so callers get the AsyncSharedPreferences wrapper for "x".
        return AsyncSharedPreferences.wrap(sharedPreferences, name);

	}

	/**
	 * For staging environment handlers.
	 * @return true if the app runs against the staging environment.
	 */
	public boolean isStagingEnvironment() {
		// Before initCore the locator is null and the result is false. The lowercase literal does
		// not contain "staging", so in practice the result follows the services' isStaging.
		return serviceLocator != null &&
				(this.serviceLocator.getAppServices().isStaging() ||
						"proProd".toLowerCase().contains("staging"));
	}

	/**
	 * Current React context of the React Native host.
	 */
	public ReactContext getReactContext() {
		if (reactApplication == null) {
			// Lazily creates the React host on first use, which can happen from
			// onConfigurationChanged.
			ReactApplicationInitializer.init(this);
		}
		return reactApplication.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
	}

	public ReactApplication getReactApplication() {
		return reactApplication;
	}

	public void setReactApplication(ReactApplication reactApplication) {
		this.reactApplication = reactApplication;
	}

	private final common.Attribution attribution = new common.Attribution();

	/** The campaign of the deep link that opened the app (the attribution module's UTM values). */
	public common.Attribution getAttribution() {
		return attribution;
	}

	/** The React host once made (ReactNativeInitializer's name for getReactApplication); null before. */
	public ReactApplication getOnXdkEvent() {
		return reactApplication;
	}

	/** ReactNativeInitializer's name for setReactApplication. */
	public void setReactInstanceManager(ReactApplication reactApplication) {
		setReactApplication(reactApplication);
	}

	/** React Native's developer support (the dev bundle server), on in debug builds. */
	public boolean isReactNativeEnabled() {
		return BuildFlags.DEBUG;
	}

	/** The network interceptor of the debug tools on React's HTTP client. */
	public boolean isNetworkInterceptorEnabled() {
		return BuildFlags.DEBUG_TOOLS;
	}

	private common.AppLifecycleObserver appLifecycleObserver;

	/** The observer that tells React of the process's lifecycle. */
	public void setAppLifecycleObserver(common.AppLifecycleObserver appLifecycleObserver) {
		this.appLifecycleObserver = appLifecycleObserver;
	}

	public ActivityStateListener getLogoutSettings() {
		return logoutSettings;
	}

	public void setLogoutSettings(ActivityStateListener logoutSettings) {
		this.logoutSettings = logoutSettings;
	}

	protected void initCore() {
		// DataHolderFactory comes first because ServiceFactory.init and ServiceLocator.init both
		// take its provider.
		DataHolderFactory.init(this);
		o.GuidelineReference.initialize(this);
		this.coreComponent = DaggerCoreComponent.builder().build();
		ServiceFactory.init(this, DataHolderFactory.getInstance().getProvider(), activityTracker);
		// initSettings stays null until this line, so getInitSettings returns null before
		// initCore.
		initSettings = ServiceFactory.getInstance();

		ServiceLocator.init(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
		this.serviceLocator = ServiceLocator.getInstance();

		// The event service is started before getTracker below creates the tracker that sends
		// through it.
		ServiceFactory.getInstance().eventServicesManager.get().getEventService().start();
		ServiceFactory.getInstance().getAnalytics();

		DataHolderFactory.getInstance().getProvider();

		// Fetches feature flags synchronously so later flag reads in startup have values.
		warmUpCache();

		// Init tracking
		getTracker();

		// Emits true on sessionSubject and empties the signup queue.
		markSessionStarted();

		// Installed before the first activity resumes; the lifecycle callbacks skip the logout
		// hooks while this is null.
		setLogoutSettings(new common.LogoutSettings(getLogoutPendingHandler()));
		// Any pending logout is processed on an io thread, off the main thread.
		Completable.fromAction(() ->getLogoutPendingHandler().handlePendingLogout())
				.subscribeOn(Schedulers.io())
				.subscribe();

		ConfigurationHelper.init(getUserPrefs());


        // Falls back to the current time if the start time is null; either way it is passed as a
        // decimal string.
        AppLaunchTracker.INSTANCE.setLaunchTime(
            appStartTime == null ? "" + System.currentTimeMillis() : "" + appStartTime);
        logLoadTime(
            "APP_LAUNCH_START",
            appStartTime
        );
        // Writes the flag for the next process start, because isAsyncSharedPrefEnabled caches its
        // first read.
        syncAsyncPrefFlag();
	}

	public AppsFlyerTracker getTracker() {
		// The first call builds the tracker from the locator, so initCore must have run; later
		// calls return the same tracker.
		if (bridge == null) {
			AppServices analytics = serviceLocator.getAppServices();
			Breadcrumbs breadcrumb = serviceLocator.getBreadcrumbs();
			ServiceLocator locator = serviceLocator;
			bridge = new AppsFlyerTracker(analytics, breadcrumb, locator.getSettings());

			bridge.subscribeToAttribution();
		}
		return bridge;
	}

	/**
	 * Initialize some core services synchronously here.
	 */
	private static void warmUpCache() {
		ServiceFactory.getInstance().getAnalytics().getConfig()
				.getFeatureFlags().prefetch();
	}

	/**
	 * Cached value of the "animation" preference.
	 */
	public Boolean isAnimationEnabled() {
		if (animationEnabled == null) {
			// Defaults to true when the preference is absent.
			animationEnabled = getUserPrefs().getBoolean("animation", true);
		}
		return animationEnabled;
	}
	/*
		Handles Pending Logout
	 */
	public LogoutPendingHandler getLogoutPendingHandler(){
		if(logoutPendingHandler == null){
			logoutPendingHandler = DefaultLogoutPendingHandler.INSTANCE;
		}
		return logoutPendingHandler;
	}

	@Override
	protected void attachBaseContext(final Context base) {
		// MultiDex is installed after the base context is attached, which it needs.
		super.attachBaseContext(base);
		// Needed for the case when MultiDex is enabled.
		MultiDex.install(this);

	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only the main process applies configuration changes and notifies React.
		if (!ProcessUtils.isMainProcess(getPackageName()))
			return;
		ConfigurationHelper.from(getUserPrefs()).apply(this);

		ConfigurationMapper.Companion configurationWatcher = ConfigurationMapper.Companion;
		// A null map means no CONFIGURATION_CHANGE event is sent; otherwise it may create the
		// React host through getReactContext.
		HashMap<String, Serializable> configDictionary = configurationWatcher.toMap(newConfig);
		if (configDictionary != null) {
			ReactEventEmitter.emit(getInstance().getReactContext(), "CONFIGURATION_CHANGE",
												new EventPayload.Data.MapData(configDictionary), true);
		}
	}

	@Override
	public CoreComponent provideCoreComponent() {
		return coreComponent;
	}

	/** getContext, for o.AppDataManager. */
	public static Context Instrument() {
		return getContext();
	}

	public static Context getContext() {
		return getInstance();
	}

	/**
	 * This method is for use in emulated process environments. It will never be called on a production Android device, where processes are
	 * removed by simply killing them; no user code (including this callback) is executed when doing so.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		// The static accessors return null after this.
		instance = null;
	}

	public static DownloadManager getDownloadManager() {
		return (DownloadManager) getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
	}

	/**
	 * Installs an RxJava error handler that ignores errors, unless the plugins are locked down.
	 */
	public void initRxErrorHandling() {
		// setErrorHandler throws IllegalStateException once the plugins are locked down, so the
		// check keeps startup from failing.
		if (!RxJavaPlugins.isLockdown()){
			RxJavaPlugins.setErrorHandler(new RxJavaLockDownConsumer());
		}else {
			AppLogger.log("RxJavaPlugins LockDown");
		}

	}

	public EventSource getEventSource() {
		// The source is created lazily on first request and reused after.
		if (xdkEventsSource == null) {
			xdkEventsSource = new DefaultEventSource();
		}

		return xdkEventsSource;

	}

	public boolean isSessionStarted() {
		return sessionStarted;
	}

	public static boolean isSessionActive() {
		return sessionStarted;
	}

	private void markSessionStarted() {
		// The flag is set first because notifySignupListeners checks isSessionStarted.
		sessionStarted = true;
		sessionSubject.onNext(true);
		notifySignupListeners();
	}

	public ServiceLocator getServiceLocator()
	{
		return this.serviceLocator;
	}

	public Device getDeviceInfo() {
		return DataHolderFactory.getInstance()
				.getProvider().getDevice();
	}

	/** The device's data, as getDeviceInfo gives it. */
	public Device getDevice() {
		return getDeviceInfo();
	}

	public IAppDataProvider getAppDataProvider() {
		return DataHolderFactory.getInstance()
				.getProvider();
	}

	public UserPreferences getUserPrefs() {
		// Goes through DataHolderFactory, so this works only after initCore.
		return getDeviceInfo()
				.getStorage().getUserPreferences();
	}

	public void notifySignupListeners() {
		// Before the session starts, queued entries are kept.
		if (isSessionStarted()) {
			for (Object listener : signupListeners) {
			}
			signupListeners.clear();
		}
	}

	public Observable<Boolean> getSessionSubject() {
		return sessionSubject;
	}

	/** The app is in the foreground while one of its activities is started. */
	public boolean isAppInForeground() {
		return hasStartedActivities();
	}

	public boolean hasStartedActivities() {
		// Positive while at least one activity sits between onStart and onStop.
		return startedActivities > 0;
	}

	public Activity getCurrentActivity() {
		return activityTracker.getCurrentActivity();
	}

	/** The activity in front (the JS module's name for getCurrentActivity). */
	public Activity getTopActivity() {
		return getCurrentActivity();
	}

	/** The activity in front, as the in-app review asks for it. */
	public Activity invoke() {
		return getCurrentActivity();
	}

	@Override
	public boolean isDebugBuild() {
		return BuildFlags.DEBUG;
	}

	private void trackImpression() {
		// Written when the count goes from 0 to 1, so each return to the foreground stores a new
		// epoch-millis start.
		if (startedActivities == 1) {
			getUserPrefs().putString("impression_session", String.valueOf(System.currentTimeMillis()));
		}
	}

	private void trackLaunchIfFirst() {
		// Example: the app returns from background to an existing activity, so the count is 1 and
		// activityResumed is false, and a launch event is sent. A freshly created first activity
		// instead leads to a session resume.
		if (!activityResumed && startedActivities == 1) {
			TaskRunner.runInBackground(DreamApplication::trackAppLaunch);
		}
	}

	public static Unit trackAppLaunch() {
		// Runs on a background thread from trackLaunchIfFirst and is sent to the in-house tracker
		// only.
		AnalyticsTracker tracker = ServiceFactory.getInstance().getAnalytics()
				.getTracker();
		tracker.track(
				new AppLaunchEvent(new ScreenInfo(tracker.getCurrentScreen()), null, null),
				ServiceFactory.getInstance().getAnalytics().getEventContextProvider().getEventContext(),
				Collections.singletonList(EventTracker.IN_HOUSE)
		);
		return Unit.INSTANCE;
	}

	/**
	 * Changed only by the lifecycle callbacks, which run on the main thread.
	 */
	int startedActivities = 0;

	private void handleBackground() {
		// When the last started activity stops, a background event is sent and activityResumed is
		// cleared for the next return.
		if (!hasStartedActivities()) {
			TaskRunner.runInBackground(DreamApplication::trackAppBackground);
			activityResumed = false;
		}
	}

	public static Unit trackAppBackground() {
		AnalyticsTracker tracker = ServiceFactory.getInstance().getAnalytics()
				.getTracker();
		tracker.track(
				new AppBackgroundEvent(new ScreenInfo(tracker
						.getCurrentScreen()), null),
				ServiceFactory.getInstance().getAnalytics().getEventContextProvider().getEventContext(),
				Collections.singletonList(EventTracker.IN_HOUSE)
		);
		return Unit.INSTANCE;
	}

	public boolean isNavigationReady() {
		return navigationReady;
	}

	@Override
	public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
		// Records the time the JS bundle starts running for the load-time store.
		if (ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
			LoadTimeTracer.INSTANCE.mark(
					"RUN_JS_BUNDLE_START");
			logLoadTime(
					"LOADTIME_BUNDLE_START",
					System.currentTimeMillis()
			);
		}
		if (ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
			LoadTimeTracer.INSTANCE.mark(
					"RUN_JS_BUNDLE_END");
			logLoadTime(
					"LOADTIME_BUNDLE_END",
					System.currentTimeMillis()
			);
			// navigationReady is set before flushing, because flushSessionListeners checks it.
			TaskRunner.subscribeBlock(() -> {
				navigationReady = true;
				flushSessionListeners();
				return null;
			});
			// After the first bundle end, this object gets no more React markers.
			ReactMarker.removeListener(this);
		}
	}

	@Override
	public ReactNativeHost getReactNativeHost() {
		if (reactApplication == null) {
			// Same lazy creation as getReactContext.
			ReactApplicationInitializer.init(this);
		}
		return reactApplication.getReactNativeHost();
	}

	public void flushSessionListeners() {
		// Before navigation is ready, queued entries are kept.
		if (isNavigationReady()) {
			for (Object listener : sessionListeners) {
			}
			sessionListeners.clear();
		}
	}

	@Override
	public void logLoadTime(String key, long timeInMillis) {
		// Stored as a decimal string, for example 1700 becomes "1700".
		LoadTimeStore.INSTANCE.put(key, String.valueOf(timeInMillis));
	}

	@Override
	public long getCurrentTime() {
		return TimeUtils.currentTimeMillis();
	}

	/** Views set content descriptions for UI automation in automator builds only. */
	@Override
	public boolean isContentDescriptionEnabled() {
		return BuildFlags.IS_AUTOMATOR_BUILD;
	}

	@Override
	public void markLoadTime(String key) {
		LoadTimeTracer.INSTANCE.record(key,
				System.currentTimeMillis() + ""
		);
	}

	@Override
	public void logEvent(String key) {
		try {
			// If the locator is missing or tracking fails, the exception is logged instead of
			// thrown.
			this.serviceLocator.getAppServices()
					.track(key);
		} catch (Exception e) {
			AppLogger.logException(e);
		}
	}

	@Override
	public void onComponentLoaded(String componentLoadName, HashMap<String, Object> properties) {
		// An empty name is sent as "ComponentLoaded".
		String sessionEventName = componentLoadName.isEmpty() ?
				"ComponentLoaded" : componentLoadName;
		TaskRunner.runInBackground(() -> {
			NewEvents newEvent = new NewEvents(sessionEventName,
					EventCategory.UNKNOWN);
			AnalyticsTracker tracker = ServiceFactory.getInstance().getAnalytics()
					.getTracker();
			for(Map.Entry<String, Object> entry : properties.entrySet()) {
				// Each value is sent as its toString(), so the values must be non-null.
				newEvent.addProperty(entry.getKey(), entry.getValue().toString());
			}

			tracker.trackEvent(newEvent, ServiceFactory.getInstance().getAnalytics().getEventContextProvider().getEventContext(),
					EventTracker.IN_HOUSE);

			return Unit.INSTANCE;
		});

	}

    private void syncAsyncPrefFlag() {
        // The call gate's value is stored in the RN preference file that isAsyncSharedPrefEnabled
        // reads on the next process start; apply writes asynchronously.
        boolean asyncPrefEnabled = ServiceFactory.getInstance()
            .appService.get()
            .getCallGate().isEnabled("is_async_shared_pref_enabled");

        SharedPreferences.Editor editor = getApplicationContext()
            .getSharedPreferences(
                "Dream11_RN_NodeModules_Pref",
                Context.MODE_PRIVATE
            )
            .edit();

        editor.putBoolean(
                "is_async_shared_pref_enabled", asyncPrefEnabled
        );

        editor.apply();
    }

	public boolean shouldUseDefaults() {
		return true;
	}

	public boolean shouldEnableCertificateTransparency() {
		return isCertificateTransparencyEnabled();
	}

	/**
	 * The app should enable the certificate transparency only if
	 * the feature flag and the experiment are both enabled.
	 */
	private boolean isCertificateTransparencyEnabled() {
		final boolean shouldEnableCertificateTransparency = getUserPrefs().getBoolean("should_enable_certificate_transparency", false);
		final boolean isCertificateTransparencyEnabled = getUserPrefs().getBoolean("certificate_transparency_experiment_enabled", false);
		// Both the stored flag and the experiment value written by syncCertificateExperiment must
		// be true.
		return shouldEnableCertificateTransparency && isCertificateTransparencyEnabled;
	}

	private void registerFetchListeners() {
		// Both fetch streams are handled the same way: the stored flags are refreshed first, then
		// a success is reported, then the result is recorded.
		FlagsFetcher.INSTANCE.fetchResults().subscribe(result -> {
			syncCertificateExperiment();
			syncInstabugFlags();
			onFetchResult(result);
			ExperimentsFetcher.INSTANCE
					.recordFetchResult(result);
		});

		ExperimentsFetcher.INSTANCE
				.fetchResults().subscribe(result -> {
					syncCertificateExperiment();
					syncInstabugFlags();
					onFetchResult(result);
					ExperimentsFetcher.INSTANCE
							.recordFetchResult(result);
				});
	}

	private static void onFetchResult(String result) {
		// Only the exact string "fetchSuccess" triggers the success handler.
		if(result.equals("fetchSuccess")) {
			TaskRunner.subscribeBlock(DreamApplication::notifyFetchSuccess);
		}
	}

	public static Unit notifyFetchSuccess() {
		FetchSuccessHandler.INSTANCE.onFetchSuccess();
		return null;
	}

	private void syncCertificateExperiment() {
		// The stored result of this experiment check is what isCertificateTransparencyEnabled
		// reads.
		boolean experimentVariant = ServiceFactory.getInstance().getAnalytics()
				.getConfig().getFeatureFlags().isVariant("should_enable_doput",
						"show", false);
		getUserPrefs().putBoolean("certificate_transparency_experiment_enabled",
				experimentVariant);
	}

	private void syncInstabugFlags() {
		// Stores the bug-reporting DRS flag that sendInstabugConfig reads at the next launch.
		final boolean isInstabugBugReportingEnabled = ServiceFactory.getInstance().getAnalytics()
				.getConfig().getFeatureFlags()
				.isEnabled("is_instabug_bug_reporting_enabled");
		getUserPrefs().putBoolean(
				"is_instabug_bug_reporting_DRS_enabled",
				isInstabugBugReportingEnabled);

        // Stores instabug_rn_drs_enabled, one of the three flags needed for native Instabug.
        final boolean shouldSyncExperiment = ServiceFactory.getInstance().getAnalytics()
                .getConfig().getFeatureFlags()
                .isEnabled("is_instabug_experiment_enabled");
        getUserPrefs().putBoolean(
            "instabug_rn_drs_enabled"
            , shouldSyncExperiment
        );
	}

    private Boolean isAsyncSharedPrefEnabled() {

        if (asyncSharedPrefEnabled == null) {
            // Defaults to true when syncAsyncPrefFlag has never written the flag.
            asyncSharedPrefEnabled = getApplicationContext()
                .getSharedPreferences(
                    "Dream11_RN_NodeModules_Pref",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "is_async_shared_pref_enabled",
                    true
                );
        }
        return asyncSharedPrefEnabled;
    }

    /**
     * Keeps the current activity, the started count and the logout hooks in step with the activity
     * lifecycle.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {
			activityTracker.setCurrentActivity(activity);

			// Runs before onActivityStarted, so a fresh creation while nothing is started sets
			// activityResumed first.
			if (!hasStartedActivities()) {
				DreamApplication.this.activityResumed = true;
			}
		}

		@Override
		public void onActivityStarted(Activity activity) {
			activityTracker.setCurrentActivity(activity);
			// The counter is raised before trackImpression and trackLaunchIfFirst, which test for
			// a count of 1.
			startedActivities++;
			trackImpression();
			trackLaunchIfFirst();
			if (activityResumed && startedActivities == 1) {
				// first started activity was freshly created
				ServiceFactory.getInstance().getCoreServices().getSessionManager()
						.getSession().resume();
			}
		}

		@Override
		public void onActivityResumed(Activity activity) {
			activityTracker.setCurrentActivity(activity);

			// The logout hooks run only once initCore has installed the settings.
			if (getLogoutSettings() != null){
				getLogoutSettings().onResume(activity);
			}
		}

		@Override
		public void onActivityPaused(Activity activity) {
			if (getLogoutSettings() != null)
				getLogoutSettings().onPause(activity);
		}

		@Override
		public void onActivityStopped(Activity activity) {
			// The counter is lowered before handleBackground checks whether any activity is still
			// started.
			startedActivities--;
			handleBackground();
			if(getLogoutSettings() != null)
				getLogoutSettings().onStop(activity);
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	};
}
