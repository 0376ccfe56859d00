package o;

/**
 * The auth plug-in's base dependency (o/AuthBaseDependencyFactory); named only as a type.
 */
public interface AuthBaseDependency {
}
