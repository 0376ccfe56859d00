package o;

/**
 * The auth plug-in's dependency (o/AuthDependencyFactory); named only as a type.
 */
public interface AuthDependency {
}
