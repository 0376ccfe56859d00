/*
 * A source that answers load requests and reports whether it is ready.
 */
package o;

public interface DataSource {
    LoadResult load(LoadRequest request);

    boolean isReady();
}
