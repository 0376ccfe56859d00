package o;

/**
 * A source of rows, as {@code o/PlayableMapper} takes it; named only as a type.
 */
public interface ItemSource {
}
