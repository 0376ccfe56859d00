// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: a modal waiting in its queue.
package core;

public class QueuedModal {
}
