package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import common.Analytics;
import common.AnalyticsConfig;
import common.AnalyticsTracker;
import common.AppService;
import common.CoreComponentProvider;
import common.CoreServices;
import common.EventContextProvider;
import common.EventService;
import common.EventServicesManager;
import common.HttpClient;
import common.PlatformService;
import common.RemoteFlags;
import common.Session;
import common.SessionManager;
import common.UiListener;
import common.UserPreferences;
import o.BaseComponent;
import o.ChatService;
import o.DaggerAppComponent;
import o.DeviceService;
import o.ExperimentService;
import o.ExternalService;
import o.GameConfigManager;
import o.InitSetting;
import common.MessagePool;
import o.NotificationDispatcher;
import o.NotifyEvent;
import o.UserSession;
import o.UrlPreviewService;

/**
 * Process-wide holder of lazily created services. getInstance returns null until init has run, and
 * the Lazy fields stay null until init's injection finishes.
 */
public class ServiceFactory {
    public static ServiceFactory instance;
    public BaseComponent serviceComponent;
    @Inject
    public Lazy<DeviceService> device;
    @Inject
    public Lazy<PlatformService> platformService;
    @Inject
    public Lazy<EventService> eventServices;
    @Inject
    public Lazy<ExperimentService> experimentServices;
    @Inject
    public Lazy<HttpClient> httpClient;
    @Inject
    public Lazy<EventServicesManager> eventServicesManager;
    @Inject
    public Lazy<ChatService> chatService;
    @Inject
    public Lazy<ExternalService> externalServices;
    @Inject
    public Lazy<AppService> appService;
    @Inject
    public Lazy<GameConfigManager> gameConfigService;
    @Inject
    public Lazy<UrlPreviewService> urlPreviewService;
    @Inject
    public Lazy<o.ServiceProvider> serviceProvider;
    @Inject
    public Lazy<common.SubscriptionManager> subscriptionManager;
    /** The API cache's settings: each API's cache time and category, kept against the server's cache configuration. */
    @Inject
    public Lazy<o.ApiCacheManager> apiCacheManager;

    public SessionManager sessionManager;
    /** The installed version against the server's versions (common.VersionUpdateHelper asks it). */
    public final common.AppVersionBridge bridge = new common.AppVersionBridge();
    private final IAppDataProvider appDataProvider;
    private Analytics analytics;
    private CoreServices coreServices;
    private IChatFeature chatFeature;
    private UserSession session;
    private o.ContactSyncManager contactSyncManager;
    private o.AppFeatureProvider appFeatureProvider;
    private o.PrefetchListener prefetchListener;
    private final Map<Class<? extends InitSetting>, InitSetting> initSettings = new HashMap<>();

    private ServiceFactory(IAppDataProvider appDataProvider) {
        this.appDataProvider = appDataProvider;
        new Gson();
        appDataProvider.getEventData();
        // The inner component reads the outer Lazy fields on every call, so it can be built before
        // injection. Any getter called before inject fills those fields fails on a null field.
        serviceComponent = new ServiceComponentImpl();
    }

    /**
     * application must be an App, or the cast throws ClassCastException. instance is set before
     * injection, so getInstance can return it while its fields are still null.
     */
    public static void init(Application application, IAppDataProvider appDataProvider, UiListener splitBackgroundDrawable) {
        instance = new ServiceFactory(appDataProvider);

        // Dagger fills every @Inject Lazy field here. No service is built until its first get(),
        // and later calls return that same instance.
        DaggerAppComponent
                .builder()
                .coreComponent(((CoreComponentProvider) application).provideCoreComponent())
                .networkModule(new NetworkModule(application, appDataProvider.getEventData()))
                .serviceModule(new ServiceModule(application, appDataProvider, splitBackgroundDrawable)).build()
                .inject(instance);
        instance.sessionManager = new SessionManager(
                new Session(appDataProvider.getDevice(), instance.appService.get()));
        instance.coreServices = new CoreServices(instance.sessionManager);
        // The WebSocket's connection manager follows the app to the foreground and back from here on.
        instance.subscriptionManager.get();
        // The API cache fetches the server's cache configuration as it is made: off the main thread.
        io.reactivex.Completable.fromAction(instance.apiCacheManager::get)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, common.AppLogger::logException);
    }

    /** getInstance, for o.SubscriptionConnectionManager. */
    public static ServiceFactory values() {
        return getInstance();
    }

    public static ServiceFactory getInstance() {
        synchronized (ServiceFactory.class) {
            return instance;
        }
    }

    /**
     * Built on first use, after init has filled the services it reads from.
     */
    public common.SignedInUser getUser() {
        return new common.SignedInUser();
    }

    public synchronized Analytics getAnalytics() {
        if (analytics == null) {
            UserPreferences preferences = appDataProvider.getDevice().getStorage().getUserPreferences();
            analytics = new Analytics(
                    new AnalyticsConfig(new RemoteFlags(httpClient.get(), preferences)),
                    new AnalyticsTracker(eventServicesManager.get()),
                    new EventContextProvider(preferences));
        }
        return analytics;
    }

    public CoreServices getCoreServices() {
        return coreServices;
    }

    /**
     * The chat feature that the chat screens and the group checks use, made on first use over the
     * app's service provider (config, GraphQL requests, platform, chat SDK connection).
     */
    /** The contest screens' feature (the app's features hold it). */
    public common.LeagueListingFeature getLeagueListingFeature() {
        return common.FeatureProvider.current().getLeagueListingFeature();
    }

    public synchronized IChatFeature getChatFeature() {
        if (chatFeature == null) {
            chatFeature = new SendbirdChatFeature(appDataProvider, getServiceProvider());
        }
        return chatFeature;
    }

    /**
     * Refreshes the init setting of the given class (made on first use): the message pool calls
     * this for the settings that a message changes.
     */
    public void refresh(Class<? extends InitSetting> settingClass) {
        InitSetting setting;
        synchronized (initSettings) {
            setting = initSettings.get(settingClass);
            if (setting == null) {
                try {
                    setting = settingClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(settingClass.getName(), e);
                }
                initSettings.put(settingClass, setting);
            }
        }
        setting.refresh();
    }

    /** The signed-in user's session (its data, token refresh and logout), made on first use. */
    public synchronized UserSession getSession() {
        if (session == null) {
            session = new UserSession(appDataProvider, getServiceProvider(), getMessagePool());
        }
        return session;
    }

    /** The session, for o.SettingsManager (AppFeature reads it as `session`). */
    public UserSession getSessionState() {
        return getSession();
    }

    /** The app's message pool: its dispatcher, which also refreshes the init settings a message changes. */
    public MessagePool<NotifyEvent> getMessagePool() {
        return NotificationDispatcher.INSTANCE;
    }

    /**
     * The phonebook sync that the React contact sync screen runs, made on first use over the app's
     * service provider and message pool (follow updates and logout reach its store through it).
     */
    public synchronized o.ContactSyncManager getContactSyncManager() {
        if (contactSyncManager == null) {
            contactSyncManager = new o.ContactSyncManager(getServiceProvider(), appDataProvider, getMessagePool());
        }
        return contactSyncManager;
    }

    /** What the app feature (o.AppFeature) reads and does, made on first use. */
    public synchronized o.AppFeatureProvider getProvider() {
        if (appFeatureProvider == null) {
            appFeatureProvider = new o.AppFeatureProvider(appDataProvider, getServiceProvider());
        }
        return appFeatureProvider;
    }

    /** The home's prefetch (o.AppStartup.prefetch runs it), on an app feature and one PrefetchFeature, made on first use. */
    public synchronized o.PrefetchListener getPrefetchListener() {
        if (prefetchListener == null) {
            prefetchListener = new o.PrefetchListener(new o.AppFeature(),
                    new com.app.dream11.reactnativehome.PrefetchFeature(getServiceProvider(), appDataProvider));
        }
        return prefetchListener;
    }

    public o.NavigationState getNavigation() {
        return new o.NavigationState();
    }

    /** Fetches the app's settings (games and init) again. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> getSettings() {
        return () -> {
            new common.AppController().reloadSettings();
            return kotlin.Unit.INSTANCE;
        };
    }

    public AppService getRemoteConfig() {
        return appService.get();
    }

    /** The services that the view models reach the servers through, made on first use. */
    public o.ServiceProvider getServiceProvider() {
        return serviceProvider.get();
    }

    public DeviceService getDeviceService() {
        return device.get();
    }

    public BaseComponent getServiceComponent() {
        return serviceComponent;
    }

    /**
     * Each getter defers to its Lazy, so the first call is what creates the service.
     */
    class ServiceComponentImpl implements BaseComponent {
        @Override
        public PlatformService getPlatformService() {
            return platformService.get();
        }

        @Override
        public ChatService getChatService() {
            return chatService.get();
        }

        @Override
        public EventServicesManager getEventServicesManager() {
            return eventServicesManager.get();
        }

        @Override
        public HttpClient getHttpClient() {
            return httpClient.get();
        }

        @Override
        public AppService getAppService() {
            return appService.get();
        }

        @Override
        public ExperimentService getExperimentService() {
            return experimentServices.get();
        }

        @Override
        public UrlPreviewService getUrlPreviewService() {
            return urlPreviewService.get();
        }

        @Override
        public GameConfigManager getGameConfigService() {
            return gameConfigService.get();
        }

        @Override
        public EventService getEventService() {
            return eventServices.get();
        }
    }

}
