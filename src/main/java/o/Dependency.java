package o;

/**
 * What {@code o/ComponentInitializer} resolves from its registry; named only as a type.
 */
public interface Dependency {
}
