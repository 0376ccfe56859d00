package o;

import java.io.File;

/**
 * A cache of files by key (o.DiskCacheWrapper keeps them in an LRU store on disk).
 */
public interface FileCache {
    /** The entry's file, or null when there is none. */
    File get(CacheKey key);

    /** Writes a new entry through the writer; an existing entry is kept. */
    void put(CacheKey key, Writer writer);

    void clear();

    interface Writer {
        /** Writes the entry's data to the file; true when it was written and may be kept. */
        boolean write(File file);
    }

    interface Factory {
        /** The cache, or null when it can't be made. */
        FileCache build();
    }
}
