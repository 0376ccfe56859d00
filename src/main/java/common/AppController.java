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
import io.reactivex.Observable;

/**
 * What the screens ask of the app: the games and the current one, the app's settings from the
 * server, the user's state kept on the device, and the analytics they send. One class for the
 * screens of every package (callers imported it from common, shared and o).
 */
public class AppController {
    private static final String KEY_CURRENT_GAME = "current_game_id";
    private static final String DEFAULT_GAME_ID = "1";
    private static final List<GameConfig> games = new ArrayList<>();
    private static volatile AppInit appInit;
    private static volatile boolean resumed;

    private static UserPreferences prefs() {
        return DreamApplication.getInstance().getUserPrefs();
    }

    public static boolean isMobileVerified() {
        return prefs().getBoolean("is_mobile_verified", false);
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
        return getFeatureFlags().isEnabled("rn_bottom_tabs");
    }

    public FeatureConfig getFeatureConfig() {
        return new FeatureConfig(getFeatureFlags().isEnabled("feature_update"));
    }

    public String getSportSwitchState() {
        return getFeatureFlags().isVariant("sport_switch", "switch", false) ? "switch" : "";
    }

    public String getCurrentGameId() {
        return prefs().getString(KEY_CURRENT_GAME, DEFAULT_GAME_ID);
    }

    public void setCurrentGameId(String gameId) {
        prefs().putString(KEY_CURRENT_GAME, gameId);
    }

    /** The games of the last fetch. */
    public static List<GameConfig> getGames() {
        synchronized (games) {
            return new ArrayList<>(games);
        }
    }

    /** The game whose WLS slug this is; null when none of the last fetch has it. */
    public GameConfig getBySlug(String slug) {
        synchronized (games) {
            for (GameConfig game : games) {
                if (slug != null && slug.equals(game.getWLSSlug())) {
                    return game;
                }
            }
        }
        return null;
    }

    public GameConfig getGameConfig() {
        return getGameConfig(getCurrentGameId());
    }

    public GameConfig getGameConfig(String gameId) {
        synchronized (games) {
            for (GameConfig game : games) {
                if (gameId != null && (gameId.equals(game.getId()) || gameId.equals(game.getGameId()))) {
                    return game;
                }
            }
        }
        return null;
    }

    /** The games and the app's init settings from the server; the games replace those held. */
    public Observable<AppInit> fetchSettings() {
        HttpInterface api = ServiceFactory.getInstance().httpClient.get().getHttpInterface();
        return api.games(0)
                .doOnSuccess(list -> {
                    synchronized (games) {
                        games.clear();
                        games.addAll(list);
                    }
                })
                .flatMap(list -> api.init())
                .doOnSuccess(init -> appInit = init)
                .toObservable();
    }

    public void reloadSettings() {
        fetchSettings().subscribe(init -> { }, AppLogger::logException);
    }

    /** The init settings held, then those of each later fetch. */
    public Observable<AppInit> getAppInit() {
        AppInit held = appInit;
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
