package common;

/**
 * Where the app's data is read from and written to.
 */
public interface Repository {
}
