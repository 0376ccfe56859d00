package common;

/**
 * The services the app starts with: what runs once the process is up, and the events it sends
 * by key.
 */
public interface AppServices {
    void start() throws Exception;

    void onAppStartup();

    boolean isStaging();

    void track(String key);
}
