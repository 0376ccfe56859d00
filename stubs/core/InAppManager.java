// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the in-app campaigns' manager, with nothing loaded to reset here.
package core;

public class InAppManager {
    public static void reset() {
    }
}
