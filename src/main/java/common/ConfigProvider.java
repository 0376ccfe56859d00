package common;

/**
 * Gives the remote config: the settings that the server hands out, as kept on the device.
 */
public interface ConfigProvider {
    RemoteConfig getRemoteConfig();

    interface RemoteConfig {
        UserPreferences getStore();
    }
}
