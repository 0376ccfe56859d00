package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.SurveyQuestion;
import com.app.dream11Pro.R;
import common.ApiUrls;
import o.ActivityTracker;
import o.ContextProvider;
import o.IdentifyTask;
import o.StudyDialog;
import o.StudyRegistry;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.EventLogger;

/**
 * Holds process-wide SDK state and the static entry points the host app calls. Every static method
 * acts on the single instance returned by getInstance().
 */
public class SdkManager {
    /**
     * Created lazily by getInstance(). reset() does not replace it, so fields not touched by
     * reset() keep their values.
     */
    public static SdkManager instance = null;
    public String currentScreen;
    public String baseUrl = "https://api.analytics.example";
    /**
     * These are boxed Booleans. The constructor gives each one a value. A null set later would
     * throw when unboxed in getSdkEnabledLabel or isSignupOrInitEnabled.
     */
    public Boolean sdkEnabled, webViewEnabled, signupEnabled, initEnabled, inAppEnabled, trackingEnabled, testMode;
    public long timeout;
    public SdkPreferences preferences;
    public String language;
    public Set<String> hiddenEvents;
    public Set<String> eventFilters;
    public Set<String> excludedScreens;
    public SessionTracker sessionTracker;
    public InAppManager inAppManager;
    public HashMap<String, ArrayList<JSONObject>> channelMessages;
    public UserProfile userProfile;
    public List<EventService.QueuedEvent> queuedEvents;
    public List<Trigger> triggers;
    public DeviceInfo deviceInfo;
    public String screenName, sdkVersion, sdkPlatform;
    public int logLevel;
    public ActivityTracker activityTracker;
    public String sdkMode;
    public FeatureFlags featureFlags;
    public UserDatabase database;
    public InAppModal inAppModal;
    public SdkCallbacks.TextListener textListener;
    public StateListener stateListener;
    public List<QueuedModal> modalQueue;
    public Map<Pair<String, String>, Pair<RectF, Long>> cachedViewBounds;
    public Set<String> seenEvents;
    public DestroyListener destroyListener;
    public MultiWindowListener multiWindowListener;
    public MenuListener menu;
    public PermissionRequester.Callback permissionCallback;

    /**
     * Defaults: the SDK, web view, signup and init start disabled, while in-app and tracking start
     * enabled. Also logLevel -1, timeout 1000, language "en", platform "NATIVE" and mode "NONE".
     */
    public SdkManager() {
        featureFlags = new FeatureFlags();
        sessionTracker = new SessionTracker();
        logLevel = -1;
        preferences = new SdkPreferences();
        hiddenEvents = new HashSet<>();
        language = "en";
        sdkEnabled = false;
        webViewEnabled = false;
        signupEnabled = false;
        initEnabled = false;
        inAppEnabled = true;
        trackingEnabled = true;
        testMode = false;
        timeout = 1000;
        eventFilters = new HashSet<>();
        channelMessages = new HashMap<>();
        userProfile = new UserProfile();
        queuedEvents = new ArrayList<>();
        triggers = new ArrayList<>();
        deviceInfo = new DeviceInfo();
        sdkMode = "NONE";
        excludedScreens = new HashSet<>();
        screenName = "";
        sdkVersion = "";
        sdkPlatform = "NATIVE";
        textListener = null;
        cachedViewBounds = new HashMap<>();
        seenEvents = new HashSet<>();
        modalQueue = new ArrayList<>();
        permissionCallback = null;
        menu = null;
        destroyListener = null;
        multiWindowListener = null;
    }

    /**
     * Creates the shared instance on the first call. All static entry points below go through
     * here.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    // Shows the built-in mock study on the activity of the given context
    public static void showMockStudy(Context context) {
        List<SurveyQuestion> questions = SurveyQuestion.sample();
        // Does nothing when no activity can be found from the given context.
        Activity currentActivity = EventLogger.findActivity(context);
        if (currentActivity == null) {
            return;
        }
        StudyDialog.create(currentActivity, "mockStudy", questions, true, "Thanks for your input", false).show();
    }

    /**
     * Log an event
     *
     * @param eventName name of the app-specific event
     */
    public static void logEvent(String eventName) {
        // A null event name is dropped silently, here and in the other static logging entry
        // points.
        if (eventName != null) {
            EventLogger.logEvent(eventName);
        }
    }

    /**
     * Update the device info of the current session
     *
     * @param info json object specifying device info
     */
    public static void updateDeviceInfo(JSONObject info) {
        if (info != null) {
            SdkManager.getInstance().deviceInfo.update(info);
        }
    }

    /**
     * Dismiss the current in-app modal, if any
     */
    public static void dismissModal() {
        // Does nothing when no modal has been shown yet.
        if (SdkManager.getInstance().getInAppModal() != null) {
            SdkManager.getInstance().getInAppModal().dismiss();
        }
    }

    /**
     * Change the language of the user
     *
     * @param language language in which the text slides should be displayed
     */
    public static void changeLanguage(String language) {
        if (language != null) {
            SdkManager.getInstance().setLanguage(language);
        }
    }

    /**
     * Set the listener that is notified of destroy events
     *
     * @param listener lifecycle listener for destroy state
     */
    public static void setDestroyListener(DestroyListener listener) {
        SdkManager.getInstance().destroyListener = listener;
    }

    /**
     * Reset SDK parameters
     */
    public static void reset() {
        // On the instance, only the web view flag is reset; other fields keep their current
        // values.
        SdkManager.getInstance().setWebViewEnabled(false);
        StateListener.reset();
        InAppManager.reset();
    }

    /**
     * Registers the activity lifecycle callbacks and initializes the event service with the given credentials
     */
    public static void registerCallbacks(Context context, String appId, String secretKey) {
        // The tracker is created once. After that, a non-null activityTracker makes this whole
        // block a no-op on later calls. The application context is cast to Application.
        if (context != null && context.getApplicationContext() != null && SdkManager.getInstance().activityTracker == null) {
            SdkManager.getInstance().activityTracker = new ActivityTracker();
            Application application = (Application) context.getApplicationContext();
            // report the current activity to the tracker on the main thread
            final Activity currentActivity = EventLogger.findActivity(context);
            // An activity already running before registration would not reach the tracker through
            // lifecycle callbacks, which only report later transitions. So it is handed over
            // directly.
            if (currentActivity != null && SdkManager.getInstance().activityTracker != null) {
                try {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    // Posted so that trackActivity runs on the main thread even when this is
                    // called from another thread. Exceptions inside are printed, not thrown.
                    mainHandler.post(() -> {
                        try {
                            SdkManager.getInstance().activityTracker.trackActivity(currentActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            if (SdkManager.getInstance().activityTracker != null) {
                application.registerActivityLifecycleCallbacks(SdkManager.getInstance().activityTracker);
            }
        }

        // Runs on every call with non-null arguments, independent of whether the tracker block
        // ran.
        if (context != null && appId != null && secretKey != null) {
            EventService.initialize(context, appId, secretKey);
        }
    }

    /**
     * Set the current platform of the SDK
     *
     * @param platform app platform that is integrating the SDK
     */
    public static void setPlatform(String platform) {
        if (platform != null) {
            SdkManager.getInstance().setSdkPlatform(platform);
        }
    }

    /**
     * Update "control" in the current session
     *
     * @param control json object specifying control variant
     */
    public static void updateController(JSONObject control) {
        if (control != null) {
            ControlUpdater.update(control);
        }
    }

    /**
     * Enable or disable test mode
     *
     * @param enable whether test mode should be enabled or not
     */
    public static void enableTestMode(boolean enable) {
        SdkManager.getInstance().setTestMode(enable);
    }

    /**
     * @param context         application context
     * @param firebaseToken   firebase token
     * @param pushHandlerName name of the class that handles push notifications callbacks
     */
    public static void start(Context context, String firebaseToken, String pushHandlerName) {
        StoryThumbnailAdapter.start(context, firebaseToken, pushHandlerName);
    }

    /**
     * Show an in-app modal
     *
     * @param eventName name of the event that triggered the modal
     */
    public static void showModal(String eventName) {
        if (eventName != null) {
            showModal(eventName, null);
        }
    }

    public static void setMenu(MenuListener listener) {
        SdkManager.getInstance().menu = listener;
    }

    /**
     * Log a screen
     *
     * @param eventName name of the app-specific screen
     * @param context   context associated with the app's Class
     */
    public static void logScreen(String eventName, Context context) {
        if (eventName != null) {
            EventLogger.logEvent(eventName, null, context);
        }
    }

    /**
     * Send an event
     *
     * @param eventName  name of the app-specific event
     * @param properties json object specifying event properties
     */
    public static void sendEvent(String eventName, JSONObject properties) {
        if (eventName != null) {
            EventLogger.sendEvent(eventName, properties);
        }
    }

    /**
     * Log an event with event properties
     *
     * @param eventName  name of the app-specific event
     * @param properties json object specifying event properties
     * @param context    context associated with the app's Class
     */
    public static void logEvent(String eventName, JSONObject properties, Context context) {
        if (eventName != null) {
            EventLogger.logEvent(eventName, properties, context);
        }
    }

    /**
     * Sets the base url, if given, and registers the callbacks
     *
     * @param context           application context
     * @param firebaseToken     passed on to registerCallbacks
     * @param pushHandlerName   passed on to registerCallbacks
     * @param url               set the base url to specified url
     */
    public static void initialize(Context context, String firebaseToken, String pushHandlerName, String url) {
        // A null url keeps the current base url, which starts as the field's initial value.
        if (url != null) {
            SdkManager.getInstance().setBaseUrl(url);
        }
        // firebaseToken and pushHandlerName arrive in registerCallbacks as its appId and secretKey
        // parameters.
        SdkManager.registerCallbacks(context, firebaseToken, pushHandlerName);
    }

    /**
     * Builds the database at most once per instance. Locking on this makes concurrent first calls
     * build only one. The application context keeps the database from holding an activity.
     */
    public void initDatabase(Context context) {
        synchronized (this) {
            if (database == null) {
                // The migrations chain 1 to 2 to 3 to 4, so a database at any older version
                // reaches 4 step by step. Without a path for some version, Room fails when it
                // opens the database.
                Migration onMigrate1To2 = new Migration1To2(1, 2);
                Migration onMigrate2To3 = new Migration2To3(2, 3);
                Migration onMigrate3To4 = new Migration3To4(3, 4);
                // This name is the database file. A different name opens a separate file instead
                // of migrating this one.
                database = Room.databaseBuilder(context.getApplicationContext(),
                        UserDatabase.class, "event-db-4")
                        .addMigrations(onMigrate1To2, onMigrate2To3, onMigrate3To4).build();
            }
        }
    }

    /**
     * Show an in-app modal, replacing the current one
     *
     * @param eventName                 name of the event that triggered the modal
     * @param callbackReferenceActivity activity the modal is shown on
     */
    public static void showModal(String eventName, Activity callbackReferenceActivity) {
        if (eventName != null) {
            // event names carry the "a:" prefix
            if (!eventName.startsWith("a:")) {
                eventName = "a:" + eventName;
            }
            // Also notifies the text listener, if one is set, with the prefixed name.
            SdkManager.getInstance().setSdkVersion(eventName);
            SdkManager.logEvent(eventName);
            if (SdkManager.getInstance().getInAppModal() != null) {
                // The old modal is flagged cancelled, not dismissed. The assignment below then
                // drops this class's reference to it.
                SdkManager.getInstance().getInAppModal().setCancelled(true);
            }
            SdkManager.getInstance().inAppModal = new InAppModal(eventName);
            SdkManager.getInstance().getInAppModal().show(callbackReferenceActivity);
        }
    }

    public void setLogLevel(int level) {
        this.logLevel = level;
    }

    public Boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public void setSdkEnabled(Boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    public void setPreferenceValues(String language, String preferenceData) {
        getPreferences().setLanguagePreference(language);
        getPreferences().setPreferenceData(preferenceData);
    }

    /**
     * A null map is ignored and the current messages are kept.
     */
    public void setChannelMessages(HashMap<String, ArrayList<JSONObject>> channelMessages) {
        if (channelMessages != null) {
            this.channelMessages = channelMessages;
        }
    }

    public void setInAppManager(InAppManager inAppManager) {
        this.inAppManager = inAppManager;
    }

    public void addQueuedEvent(EventService.QueuedEvent eventData) {
        try {
            // At most 15 events are queued. Later ones are dropped, not swapped for older ones,
            // until clearQueuedEvents runs.
            int QUEUED_EVENTS_LIMIT = 15;
            if (queuedEvents.size() < QUEUED_EVENTS_LIMIT) {
                queuedEvents.add(eventData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSdkEnabledLabel() {
        // sdkEnabled must be non-null here, because it is unboxed.
        if (sdkEnabled) {
            return "yes";
        }
        return "no";
    }

    public void setPermissionCallback(PermissionRequester.Callback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public List<Trigger> getTriggers() {
        return triggers;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public HashSet<Fragment> getActiveFragments() {
        // Returns null when there is no tracker or it has no current activity. Callers must check.
        if (activityTracker != null && activityTracker.getActivity() != null) {
            return activityTracker.getFragments();
        }
        return null;
    }

    public HashMap<String, ArrayList<JSONObject>> getChannelMessages() {
        return channelMessages;
    }

    public InAppManager getInAppManager() {
        return inAppManager;
    }

    public String getSdkMode() {
        return sdkMode;
    }

    public void setSdkMode(String sdkMode) {
        // A null mode is ignored, so sdkMode is never null through this setter.
        if (sdkMode != null) {
            this.sdkMode = sdkMode;
        }
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Besides storing the value, notifies the text listener with it when one is set.
     */
    public void setSdkVersion(String eventName) {
        this.sdkVersion = eventName;
        if (textListener != null) {
            textListener.onTextChanged(eventName);
        }
    }

    public SdkPreferences getPreferences() {
        return preferences;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public Boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(Boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public Set<String> getExcludedScreens() {
        return excludedScreens;
    }

    /**
     * A null set is ignored and the current one is kept. The same applies to setEventFilters and
     * setHiddenEvents.
     */
    public void setExcludedScreens(Set<String> excludedScreens) {
        if (excludedScreens != null) {
            this.excludedScreens = excludedScreens;
        }
    }

    public Activity getActivity() {
        if (activityTracker != null && activityTracker.getActivity() != null) {
            return activityTracker.getActivity();
        }
        return null;
    }

    public Boolean isInAppEnabled() {
        return inAppEnabled;
    }

    public void setInAppEnabled(Boolean inAppEnabled) {
        this.inAppEnabled = inAppEnabled;
    }

    public void setScreenPreferences(String screenName, String screenFilters) {
        setCurrentScreen(screenName);
        getPreferences().setScreenFilters(screenFilters);
    }

    /**
     * Reads from the shared instance rather than this. getDestroyListener and
     * getMultiWindowListener do the same.
     */
    public MenuListener getMenu() {
        return SdkManager.getInstance().menu;
    }

    public InAppModal getInAppModal() {
        return inAppModal;
    }

    public void setModalQueue(List<QueuedModal> modalQueue) {
        this.modalQueue = modalQueue;
    }

    /** The keys of an identified user are checked only against a list of filters that is set. */
    public boolean isKeyValidationEnabled() {
        return !eventFilters.isEmpty();
    }

    public Set<String> getEventFilters() {
        return eventFilters;
    }

    public void setEventFilters(Set<String> eventFilters) {
        if (eventFilters != null) {
            this.eventFilters = eventFilters;
        }
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setTextListener(SdkCallbacks.TextListener textListener) {
        this.textListener = textListener;
    }

    public Boolean getInitEnabled() {
        return initEnabled;
    }

    public void setSignupEnabled(Boolean signupEnabled) {
        this.signupEnabled = signupEnabled;
    }

    /**
     * Short-circuits: initEnabled is not read when signupEnabled is true. Each flag that is read
     * must be non-null.
     */
    public Boolean isSignupOrInitEnabled() {
        return signupEnabled || initEnabled;
    }

    public String getSdkPlatform() {
        return sdkPlatform;
    }

    public void setSdkPlatform(String sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }

    public DestroyListener getDestroyListener() {
        return SdkManager.getInstance().destroyListener;
    }

    public MultiWindowListener getMultiWindowListener() {
        return SdkManager.getInstance().multiWindowListener;
    }

    public Set<String> getHiddenEvents() {
        return hiddenEvents;
    }

    public void setHiddenEvents(Set<String> hiddenEvents) {
        if (hiddenEvents != null) {
            this.hiddenEvents = hiddenEvents;
        }
    }

    public List<QueuedModal> getModalQueue() {
        return modalQueue;
    }

    public String getScreenName() {
        return screenName;
    }

    public Set<String> getSeenEvents() {
        return seenEvents;
    }

    /**
     * @param screenName current screen's name
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public Boolean getWebViewEnabled() {
        return webViewEnabled;
    }

    public void setWebViewEnabled(Boolean enabled) {
        webViewEnabled = enabled;
    }

    public Map<Pair<String, String>, Pair<RectF, Long>> getCachedViewBounds() {
        return cachedViewBounds;
    }

    public UserDatabase getDatabase() {
        return database;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public List<EventService.QueuedEvent> getQueuedEvents() {
        return queuedEvents;
    }

    /**
     * Swaps in a new list rather than clearing the old one. A list obtained earlier from
     * getQueuedEvents keeps its old contents.
     */
    public void clearQueuedEvents() {
        this.queuedEvents = new ArrayList<>();
    }

    /** Actions held until the SDK is ready, run by EventService once the init reply is in. */
    public final List<Runnable> pendingActions = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void enqueue(Runnable action) {
        pendingActions.add(action);
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public PermissionRequester.Callback getPermissionCallback() {
        return this.permissionCallback;
    }

    // Named by the SDK's web view bridge, view tracking, survey sheet and event tracker (shared/WebViewBridge,
    // shared/ViewUtils, o/StudyDialog, core/EventTracker): the app key the event service was started with, the host
    // app's event listener, the studies and journeys loaded and whether a study is showing (no landscape peek height
    // is set: -1), and the user's identify.
    public EventListener eventListener;
    public StudyRegistry studyRegistry = new StudyRegistry();
    public JourneyManager journeyManager = new JourneyManager();
    public Boolean studyActive = false;

    public String getAppKey() {
        return EventService.appKey;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public StudyRegistry getStudyRegistry() {
        return studyRegistry;
    }

    public JourneyManager getJourneyManager() {
        return journeyManager;
    }

    public synchronized void setStudyActive(Boolean studyActive) {
        this.studyActive = studyActive;
    }

    public int getLandscapePeekHeight() {
        return -1;
    }

    // o/SdkInitializer's start, at the application's start: the core on the application, with the app's key
    // (the string plotline_app_key) and the SDK's server at the backend's URL (common.ApiUrls).
    public void initialize() {
        Context context = ContextProvider.getContext();
        if (context != null) {
            SdkManager.initialize(context, context.getString(R.string.plotline_app_key), "", ApiUrls.getBaseUrl());
        }
    }

    // o/ActivityTracker's pending-logout flag, set to true on every activity pause.
    public MutableLiveData<Boolean> logoutPending = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> isLogoutPending() {
        return logoutPending;
    }

    // o/InsightsTracker's request headers: the session's device info and its session id.
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getSessionId() {
        return sessionTracker.sessionId;
    }

    /** Identifies the user and keeps his attributes in the SDK's database (o/IdentifyTask), where user filters read them. */
    public static void identifyUser(JSONObject attributes) {
        SdkManager.getInstance().getUserProfile().identify(attributes);
        new IdentifyTask(attributes).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
