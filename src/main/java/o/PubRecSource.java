package o;

/**
 * Makes PUBREC packets.
 */
public interface PubRecSource {
}
