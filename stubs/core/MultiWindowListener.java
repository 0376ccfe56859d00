// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: a listener the host app may give it; the calls on it are made inside the SDK, which is not here.
package core;

public interface MultiWindowListener {
}
