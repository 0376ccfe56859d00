package app;

/**
 * Named as a type by PubRelView; no member of it is called.
 */
public interface PubRelMessage {
}
