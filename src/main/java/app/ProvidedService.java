package app;

/**
 * The service that app/ProvidedServiceFactory makes with its no-argument constructor; named only
 * as a type.
 */
public final class ProvidedService {
}
