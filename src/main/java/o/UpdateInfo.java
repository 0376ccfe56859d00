package o;

/**
 * What AppUpdateManager reports about an available update.
 */
public interface UpdateInfo {
}
