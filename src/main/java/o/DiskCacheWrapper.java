/*
 * Stores and looks up files in a DiskLruCache directory under hashed keys, and opens the cache
 * lazily on first use. Writes for the same key are serialized by per-key locks and skip keys that
 * already hold an entry. I/O errors are swallowed, and get returns null when they occur. clear
 * deletes the cache and drops the reference so that the next call reopens it.
 */
package o;

import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheWrapper implements FileCache {
    private DiskLruCache diskLruCache;
    private final File directory;
    private final KeyLocks keyLocker = new KeyLocks();
    private final long maxSize;
    private final CacheKeyHasher safeKeyGenerator;

    private synchronized DiskLruCache getDiskCache() throws IOException {
        if (this.diskLruCache == null) {
            // Opened with one value per entry, which is why every read and write uses file index
            // 0.
            this.diskLruCache = DiskLruCache.open(this.directory, 1, 1, this.maxSize);
        }
        return this.diskLruCache;
    }

    @Deprecated
    protected DiskCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.safeKeyGenerator = new CacheKeyHasher();
    }

    public static FileCache create(File directory, long maxSize) {
        return new DiskCacheWrapper(directory, maxSize);
    }

    @Override
    public File get(CacheKey key) {
        String safeKey = this.safeKeyGenerator.hashKey(key);
        Log.isLoggable("DiskLruCacheWrapper", 2);
        try {
            DiskLruCache.Value entry = getDiskCache().get(safeKey);
            if (entry != null) {
                return entry.getFile(0);
            }
        } catch (IOException e) {
            Log.isLoggable("DiskLruCacheWrapper", 5);
        }
        return null;
    }

    @Override
    public void put(CacheKey key, FileCache.Writer writer) {
        String safeKey = this.safeKeyGenerator.hashKey(key);
        // Serializes concurrent writes for the same key.
        this.keyLocker.acquire(safeKey);
        try {
            Log.isLoggable("DiskLruCacheWrapper", 2);
            DiskLruCache diskCache = getDiskCache();
            // An existing entry is kept; put does nothing for a key already cached.
            if (diskCache.get(safeKey) == null) {
                DiskLruCache.Editor editor = diskCache.edit(safeKey);
                // A null editor means the key is already being edited, and this is reported as an
                // error.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }
                try {
                    // The entry is committed only if the writer reports success.
                    if (writer.write(editor.getFile(0))) {
                        editor.commit();
                    }
                } finally {
                    // This runs after a commit too, so a failed or throwing write never leaves an
                    // editor open for the key.
                    editor.abortUnlessCommitted();
                }
            }
        } catch (IOException e) {
            Log.isLoggable("DiskLruCacheWrapper", 5);
        } finally {
            // Releasing in finally means an exception cannot leave the key locked for later puts.
            this.keyLocker.release(safeKey);
        }
    }

    @Override
    public void clear() {
        synchronized (this) {
            try {
                getDiskCache().delete();
            } catch (IOException e) {
                Log.isLoggable("DiskLruCacheWrapper", 5);
            } finally {
                // The reference is dropped even when delete fails, so the next access reopens the
                // directory.
                resetDiskCache();
            }
        }
    }

    private synchronized void resetDiskCache() {
        this.diskLruCache = null;
    }
}
