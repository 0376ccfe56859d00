package o;

/**
 * The common type of the two shared instances of {@code o/dispatchOnContextAvailable}; named only as
 * a type.
 */
public interface withContextAvailable$$forInline {
}
