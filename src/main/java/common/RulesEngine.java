package common;

/**
 * What the app's handlers decide by: the feature flags, the remote config (the experiments
 * fetched for the user), the games and the app's state.
 */
public class RulesEngine {
    private final AppState appState;

    public RulesEngine(AppState appState) {
        this.appState = appState;
    }

    public AppState getAppState() {
        return appState;
    }

    public RemoteFlags getFeatureFlags() {
        return Analytics.get().getConfig().getFeatureFlags();
    }

    public AppController getGameConfigs() {
        return new AppController();
    }

    public ConfigProvider getRemoteConfigProvider() {
        return () -> new StoredRemoteConfig(appState.getSettings().getUserPrefs());
    }
}
