package o;

/**
 * The auth plug-in's service (o/AuthModuleFactory; o/TokenFetcher binds one); named only as a type.
 */
public interface AuthService {
}
