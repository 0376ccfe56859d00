package o;

/**
 * The experiments plug-in's data source (o/DrsDataSourceFactory); named only as a type.
 */
public interface DrsDataSource {
}
