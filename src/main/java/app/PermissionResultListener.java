package app;

/**
 * The listener that PermissionRequestHost.requestPermissions is handed; no member of it is called.
 */
public interface PermissionResultListener {
}
