package o;

/**
 * A client's configuration, which o/ProviderCache hands each of its clients a factory of; named
 * only as a type there (o/AbstractBuilder, not built, makes one from its settings).
 */
public class ClientConfig {
}
