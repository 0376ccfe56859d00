/*
 * Forwards every cache-write progress callback to CacheProgress.update, ignoring the three byte
 * counts.
 */
package o;

import androidx.media3.datasource.cache.CacheWriter;

public final class CacheProgressListener implements CacheWriter.ProgressListener {

    @Override
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        CacheProgress.update();
    }
}
