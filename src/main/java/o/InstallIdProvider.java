package o;

/**
 * Gives the id of this installation.
 */
public interface InstallIdProvider {
    String getInstallationId();
}
