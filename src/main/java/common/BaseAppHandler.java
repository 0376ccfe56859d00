package common;

import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

/**
 * A handler of the app's own logic: it works with the app's data (device, storage, user) and the
 * rules the app runs by (feature flags, remote config, games).
 */
public abstract class BaseAppHandler {
    protected final IAppDataProvider dataProvider;
    protected final RulesEngine serviceProvider;
    /** The device's stores; its preferences hold the user's session data. */
    protected final Device.Storage database;
    protected final Logger logger = new Logger(this);

    protected BaseAppHandler(IAppDataProvider dataProvider, RulesEngine rulesEngine) {
        this.dataProvider = dataProvider;
        this.serviceProvider = rulesEngine;
        this.database = dataProvider.getDevice().getStorage();
    }

    /** The config of the game the user is in. */
    public GameConfig getActiveGameConfig() {
        return serviceProvider.getGameConfigs().getGameConfig();
    }

    /** The game whose WLS id this is; null when no game of the last fetch has it. */
    public GameConfig getGameByWlsId(String wlsId) {
        for (GameConfig game : AppController.getGames()) {
            if (wlsId.equals(game.getWlsId())) {
                return game;
            }
        }
        return null;
    }

    public int getUserId() {
        return database.getPreferences().getUserId();
    }

    public boolean isUserLoggedIn() {
        String token = database.getPreferences().getAccessToken();
        return token != null && !token.isEmpty();
    }

    public boolean isOnBoarding() {
        return database.getPreferences().getBoolean("shouldShowOnboarding", false);
    }

    public boolean isMobileNumberVerified() {
        return database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }
}
