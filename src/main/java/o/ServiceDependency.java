package o;

/**
 * The dependency that o/ContextualServiceFactory's service is made with; named only as a type.
 */
public interface ServiceDependency {
}
