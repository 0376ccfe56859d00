/*
 * Implements FileCache while storing nothing: get always returns null, put never runs the writer,
 * and clear does nothing.
 */
package o;

import java.io.File;

/**
 * A file cache that stores nothing.
 */
public class NoOpFileCache implements FileCache {

    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public void put(CacheKey key, FileCache.Writer writer) {

    }
}
