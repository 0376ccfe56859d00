package app;

/**
 * Marker interface.
 */
public interface RtlLocaleMarker extends Marker {}
