package app;

/** The delegated property that a PropertyDelegate is asked about; no file calls a member of it. */
public interface PropertyReference<T> {
}
