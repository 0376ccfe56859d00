package app;

/**
 * Marker type that BridgeTag narrows; it calls no member of it.
 */
public interface BridgeComponent {
}
