// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's state, which core/SdkManager only holds.
package core;

public class SessionTracker {
}
