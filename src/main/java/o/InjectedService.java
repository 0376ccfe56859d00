package o;

/**
 * The service that o/InjectedServiceFactory injects: it holds the store and the settings it is made
 * with.
 */
public final class InjectedService {
    final ServiceStore store;
    final ServiceConfig config;

    public InjectedService(ServiceStore store, ServiceConfig config) {
        this.store = store;
        this.config = config;
    }
}
