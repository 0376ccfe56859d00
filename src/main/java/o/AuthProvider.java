package o;

/**
 * The auth plug-in's provider that o/AuthProviderFactory's component gives; named only as a type.
 */
public interface AuthProvider {
}
