package o;

/**
 * A source whose rows can be walked ({@code o/PlayableMapper} takes them as a list).
 */
public interface ItemCollection extends ItemSource, Iterable<Object> {
}
