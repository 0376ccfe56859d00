// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: one of the triggers of the campaigns loaded (none: nothing fetches them here).
package core;

public class Trigger {
}
