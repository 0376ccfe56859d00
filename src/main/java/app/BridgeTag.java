/*
 * Declares an interface that only extends BridgeComponent and adds no members.
 */
package app;

public interface BridgeTag extends BridgeComponent {
}
