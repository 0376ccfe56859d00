package app;

/**
 * Marker interface.
 */
public interface RtlContextMarker extends Marker {}
