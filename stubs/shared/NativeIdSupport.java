// Stand-in for Plotline's support of React Native's nativeID (the SDK is not served), for
// shared/ViewUtils, which tells it once the resource id of the nativeID tag has been looked up; with
// the SDK not started, nothing waits on it.
package shared;

public final class NativeIdSupport {
    private NativeIdSupport() {
    }

    public static void onTagIdResolved() {
    }
}
