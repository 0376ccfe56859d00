package app;

/**
 * The stored state of this app installation's registration and its id.
 */
public interface InstallationEntry {
    boolean isRegistered();

    boolean isUnregistered();

    boolean isErrored();

    String getInstallationId();
}
