package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;
import com.app.dream11.integration.EventTracker;

import java.util.ArrayList;
import java.util.List;

import app.AnalyticsEvent;
import app.LocalePrefs;
import o.GameConfigManager;
import io.reactivex.Observable;

/**
 * What the screens ask of the app: the games and the current one, the app's settings from the
 * server, the user's state kept on the device, and the analytics they send. One class for the
 * screens of every package (callers imported it from common, shared and o).
 */
public class AppController {
    private static final String KEY_CURRENT_GAME = "current_game_id";
    private static final String DEFAULT_GAME_ID = "1";
    private static volatile AppInit appInit;
    /** The games' store that the held init settings were fetched with: a new one fetches them again. */
    private static volatile GameConfigManager appInitStore;
    private static volatile boolean resumed;

    private static UserPreferences prefs() {
        return DreamApplication.getInstance().getUserPrefs();
    }

    public static boolean isMobileVerified() {
        return o.AppFeature.isPhoneVerified();
    }

    public LocalePrefs getLocaleConfig() {
        return new LocalePrefs(DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage());
    }

    /** Starts the user's session for this launch. */
    public void initialize() {
        ServiceFactory.getInstance().getCoreServices().getSessionManager().getSession().resume();
    }

    public LaunchInfo getLaunchInfo() {
        return new LaunchInfo(DreamApplication.appStartTime, getCurrentGameId());
    }

    public boolean isUserLoggingEnabled() {
        return getFeatureFlags().isEnabled("user_logging");
    }

    public boolean isRNBottomTabsEnabled2() {
        return new o.AppFeature().isRNBottomTabsEnabled();
    }

    public FeatureConfig getFeatureConfig() {
        return new FeatureConfig(getFeatureFlags().isEnabled("feature_update"));
    }

    public String getSportSwitchState() {
        return getFeatureFlags().isVariant("sport_switch", "switch", false) ? "switch" : "";
    }

    /** The games' store of the service component. */
    private static GameConfigManager store() {
        return ServiceFactory.getInstance().gameConfigService.get();
    }

    /** The game id of the game selected in the games' store. */
    public String getCurrentGameId() {
        GameConfig game = store().getSelectedGame();
        return game != null && game.getGameId() != null ? game.getGameId() : DEFAULT_GAME_ID;
    }

    /** Selects the game in the games' store when it knows it. */
    public void setCurrentGameId(String gameId) {
        prefs().putString(KEY_CURRENT_GAME, gameId);
        GameConfig game = store().getGameByGameId(gameId);
        if (game != null) {
            store().setSelectedWlsId(game.getWlsId());
        }
    }

    /** The games of the games' store. */
    public static List<GameConfig> getGames() {
        return new ArrayList<>(store().getGames());
    }

    /** The game whose WLS slug this is; null when the store has none. */
    public GameConfig getBySlug(String slug) {
        return store().getGameBySlug(slug);
    }

    public GameConfig getGameConfig() {
        return store().getSelectedGame();
    }

    public GameConfig getGameConfig(String gameId) {
        return store().getGameByGameId(gameId);
    }

    /** The games (into the games' store) and the app's init settings from the server. */
    public Observable<AppInit> fetchSettings() {
        HttpInterface api = ServiceFactory.getInstance().httpClient.get().getHttpInterface();
        return store().fetchGames()
                .flatMap(list -> api.init())
                .doOnSuccess(init -> {
                    appInit = init;
                    appInitStore = store();
                })
                .toObservable();
    }

    public void reloadSettings() {
        fetchSettings().subscribe(init -> { }, AppLogger::logException);
    }

    /** The init settings held, else those fetched. */
    public Observable<AppInit> getAppInit() {
        AppInit held = appInitStore == store() ? appInit : null;
        return held != null ? Observable.just(held) : fetchSettings();
    }

    /** The current game's name, such as "cricket". */
    public String getSportName() {
        GameConfig game = getGameConfig();
        return game != null && game.getGameName() != null ? game.getGameName() : "cricket";
    }

    /** What the app's web pages get at the start of their query: that the app opened them. */
    public String getQueryPrefix() {
        return "platform=android&";
    }

    public void trackEvent(String eventName) {
        getAnalytics().track(eventName);
    }

    /** The user's contests: joining one makes the app fetch its settings again. */
    public LeagueTracker getLeagueTracker() {
        return new LeagueTracker(this);
    }

    public static final class LeagueTracker {
        private final AppController appController;

        LeagueTracker(AppController appController) {
            this.appController = appController;
        }

        public void refresh() {
            appController.reloadSettings();
        }
    }

    public Analytics getAnalytics() {
        return ServiceFactory.getInstance().getAnalytics();
    }

    public void trackEvent(NewEvents event) {
        getAnalytics().trackEvent(event, EventTracker.IN_HOUSE);
    }

    public void trackAnalytics(AnalyticsEvent event) {
        NewEvents newEvent = new NewEvents(event.getClass().getSimpleName());
        for (java.util.Map.Entry<String, Object> entry : event.getProperties().entrySet()) {
            newEvent.addProperty(entry.getKey(), entry.getValue());
        }
        trackEvent(newEvent);
    }

    /**
     * Called once a task's root screen has handed over to the next one. Nothing of this build
     * keeps the window's size, so there is nothing to measure again.
     */
    public void onActivityResized() {
    }

    /** Whether one of the app's screens is in the foreground. */
    public void setResumed(boolean resumed) {
        AppController.resumed = resumed;
    }

    public void setActiveScreen(String screenName) {
        setCurrentScreen(screenName);
    }

    public void setCurrentScreen(String screenName) {
        getAnalytics().getTracker().setCurrentScreen(screenName);
    }

    private RemoteFlags getFeatureFlags() {
        return getAnalytics().getConfig().getFeatureFlags();
    }

    /** When and in which game this launch of the app began. */
    public static final class LaunchInfo {
        private final long startTime;
        private final String gameId;

        LaunchInfo(long startTime, String gameId) {
            this.startTime = startTime;
            this.gameId = gameId;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getGameId() {
            return gameId;
        }
    }

    /** Whether the server offers the in-app feature update. */
    public static final class FeatureConfig {
        private final boolean enabled;

        FeatureConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
