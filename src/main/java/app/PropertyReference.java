package app;

/** The delegated property that a PropertyDelegate is asked about. */
public interface PropertyReference<T> {
}
