/*
 * Marker interface with no members of its own; it only extends BaseMarker.
 */
package app;

import o.BaseMarker;

public interface OfflineIntentAvailability extends BaseMarker {
}
