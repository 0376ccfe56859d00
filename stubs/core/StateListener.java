// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the listener of the SDK's state, with nothing to reset here.
package core;

public class StateListener {
    public static void reset() {
    }
}
