package o;

/**
 * Dagger's Factory (o.ObjectFactory), for the factories of the app's NetworkModule
 * (o/NetworkClientFactory ...).
 */
public interface ProvisionFactory<T> extends ObjectFactory<T> {
}
