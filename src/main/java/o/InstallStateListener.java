package o;

/**
 * Registered with AppUpdateManager to hear how an update's install goes.
 */
public interface InstallStateListener {
}
