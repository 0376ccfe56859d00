/*
 * Marker interface that adds no members of its own to ServiceBase.
 */
package o;

public interface DeviceIdentifier extends ServiceBase {
}
