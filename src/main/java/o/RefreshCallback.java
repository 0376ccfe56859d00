/*
 * Single-method callback that implementers use to react when a refresh starts.
 */
package o;

public interface RefreshCallback {
    void onRefreshStarted();
}
