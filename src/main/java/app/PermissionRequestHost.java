/*
 * Host that requests permissions and reports results to a listener.
 */
package app;

public interface PermissionRequestHost {
    void requestPermissions(String[] permissions, int requestCode, PermissionResultListener listener);

    boolean shouldShowRequestPermissionRationale(String permission);
}
