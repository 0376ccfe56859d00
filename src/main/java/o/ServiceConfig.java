package o;

/**
 * The settings that o/InjectedServiceFactory's service is made with; named only as a type.
 */
public interface ServiceConfig {
}
