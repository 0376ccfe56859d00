package common;

/**
 * Gives the remote config: the settings that the server hands out, as kept on the device.
 */
public interface ConfigProvider {
    RemoteConfig getRemoteConfig();

    interface RemoteConfig {
        UserPreferences getStore();

        /** A variable of an experiment, or the default when the experiment or variable is unknown. */
        boolean getBoolean(String experiment, String variable, boolean defaultValue);

        /** Whether the experiment is on (its variable "value"). */
        boolean isEnabled(String experiment);
    }
}
