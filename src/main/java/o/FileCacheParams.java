/*
 * Factory that builds a disk cache with the configured size limit in a directory supplied by a
 * provider, creating the directory first when it does not exist.
 */
package o;

import java.io.File;

public class FileCacheParams implements FileCache.Factory {

    private final DirectoryProvider provider;
    private final long maxSize;

    public FileCacheParams(DirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.provider = directoryProvider;
    }

    @Override
    public FileCache build() {
        File directory = this.provider.getDirectory();
        // Returns null instead of throwing when no directory is supplied or it cannot be created,
        // so callers must handle a missing cache.
        if (directory == null) {
            return null;
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        return DiskCacheWrapper.create(directory, this.maxSize);
    }

    public interface DirectoryProvider {

        File getDirectory();
    }
}
