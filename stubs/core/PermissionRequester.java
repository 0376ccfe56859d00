// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the callback of the SDK's permission requests.
package core;

public class PermissionRequester {
    public interface Callback {
    }
}
