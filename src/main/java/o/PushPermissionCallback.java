/*
 * Callback that receives whether push permission was granted.
 */
package o;

public interface PushPermissionCallback {
    void onPushPermissionResponse(boolean granted);
}
