/*
 * Tries to serve a load from data already in the disk cache. startNext walks cacheKeys in order
 * and looks up a file under each key combined with the load's signature. For the first key that
 * has a file, it tries that file's loaders until one builds a fetcher whose data class the load
 * can decode. That fetcher reports back through onDataReady or onLoadFailed, which forward to cb
 * under the key that found the file. A later startNext resumes with the next loader, then the next
 * key.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

/**
 * Loads a source's data back from the disk cache: for each key in turn, the cached file (if any)
 * goes through the loaders of File until one that the load can decode starts.
 */
class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    private final List<Key> cacheKeys;
    private final LoadSession<?> helper;
    private final FetcherReadyCallback cb;
    /**
     * Starts at -1 so that the first increment in startNext lands on index 0.
     */
    private int sourceIdIndex = -1;
    private Key sourceKey;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    private volatile ModelLoader.LoadData<?> loadData;
    private File cacheFile;

    DataCacheGenerator(List<Key> cacheKeys, LoadSession<?> helper, FetcherReadyCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.cb = cb;
    }

    @Override
    public boolean startNext() {
        // A key with no cached file still overwrites cacheFile with null but leaves modelLoaders
        // as the used-up list, so the loop moves on to the next key.
        while (modelLoaders == null || !hasNextModelLoader()) {
            sourceIdIndex++;
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }
            Key sourceId = cacheKeys.get(sourceIdIndex);
            cacheFile = helper.getDiskCache().get(new DataCacheKey(sourceId, helper.getCacheKey()));
            if (cacheFile != null) {
                sourceKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                modelLoaderIndex = 0;
            }
        }
        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            // A loader may return null, or data that no load path can decode; both are skipped. At
            // most one fetcher is started per call.
            if (loadData != null && helper.hasLoadPathFor(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // The volatile field is copied once, so the null check and the cancel act on the same
        // value.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // The key that found the file is passed both as the source key and as the attempted key.
        cb.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        cb.onDataFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
