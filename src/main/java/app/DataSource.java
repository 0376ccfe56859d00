package app;

/**
 * okio's Source, for the data that a sink reads in whole.
 */
public interface DataSource extends okio.Source {
}
