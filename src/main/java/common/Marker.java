package common;

/**
 * Interface that declares no methods; implementing it adds a type and nothing else.
 */
public interface Marker {}
