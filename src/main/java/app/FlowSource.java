package app;

/**
 * Base of the sources that SourceBase builds on.
 */
public abstract class FlowSource<T> {
}
