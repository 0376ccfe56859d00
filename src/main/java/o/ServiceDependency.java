package o;

/**
 * What o/ContextualServiceFactory's service is made with besides the context; named only as a type.
 */
public interface ServiceDependency {
}
