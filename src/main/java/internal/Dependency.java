package internal;

/**
 * What internal/DependencyFactory makes with its no-argument constructor; named only as a type.
 */
public final class Dependency {
}
