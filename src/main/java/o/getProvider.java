package o;

/** The provider o/ProviderBase wraps; named only as a type. */
public interface getProvider {
}
