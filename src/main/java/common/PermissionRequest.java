package common;

/**
 * Waits for the user's answer to a permission request.
 */
public interface PermissionRequest {
    void onGranted();

    void onDenied();
}
