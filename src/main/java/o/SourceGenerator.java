/*
 * Drives a Glide load from the model's source by trying the session's model loaders in order. It
 * starts the first loader whose data is either disk-cacheable under the strategy or decodable.
 * Fetched data that the strategy lets be cached is held in pendingData, and the callback is asked
 * to reschedule. The next startNext writes that data to the disk cache and hands reading to a
 * DataCacheGenerator, which reports back through this object. Other data goes straight to the
 * callback. loadIndex only grows, so each loader is tried at most once.
 */
package o;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.LogTime;

import java.io.IOException;
import java.util.Collections;

public class SourceGenerator implements DataFetcherGenerator, DataFetcherGenerator.FetcherReadyCallback {
  private static final String TAG = "SourceGenerator";

  private final LoadSession<?> helper;
  private final DataFetcherGenerator.FetcherReadyCallback callback;
  private volatile int loadIndex;
  private volatile ModelLoader.LoadData<?> currentLoad;
  private volatile Object pendingData;
  /**
   * Key of the last cache write that read back; it is passed as the attempted key in direct
   * results and failures, and is null until such a write happens.
   */
  private volatile DataCacheKey client;
  private volatile DataCacheGenerator currentGenerator;

  public SourceGenerator(LoadSession<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
    this.helper = helper;
    this.callback = callback;
  }

  @Override
  public boolean startNext() {
    // Cached-data path. When a write can't be read back, cacheData passes the data straight on, so
    // the run ends here with true. An IOException from the write is only noted, and the method
    // goes on to the checks below.
    if (pendingData != null) {
      Object data = pendingData;
      pendingData = null;
      try {
        if (!cacheData(data)) {
          return true;
        }
      } catch (IOException e) {
        Log.isLoggable(TAG, Log.DEBUG);
      }
    }
    // After a successful write, this starts the new DataCacheGenerator. Once that generator has
    // nothing left to try, the state is cleared and the next loader is taken.
    if (currentGenerator != null && currentGenerator.startNext()) {
      return true;
    }

    currentGenerator = null;
    // Clearing currentLoad makes late callbacks from the previous fetcher fail isCurrentLoad, so
    // they are dropped.
    currentLoad = null;

    boolean started = false;
    while (!started && hasMoreLoaders()) {
      currentLoad = (ModelLoader.LoadData<?>) helper.getGlideModelLoaders().get(loadIndex++);

      // A loader is skipped when its data is neither cacheable under the strategy nor decodable
      // through a load path for its data class.
      if (currentLoad != null
          && (helper.getDiskCacheStrategy().isDataCacheable(currentLoad.fetcher.getDataSource())
          || helper.hasLoadPathFor(currentLoad.fetcher.getDataClass()))) {
        started = true;
        startLoad(currentLoad);
      }
    }

    // False means every loader has been tried and none was started.
    return started;
  }

  private void startLoad(final ModelLoader.LoadData<?> load) {
    // currentLoad is the same object as load here, because startNext sets it just before this
    // call.
    currentLoad.fetcher.loadData(helper.getPriority(),
        new DataFetcher.DataCallback<Object>() {
          @Override
          public void onDataReady(Object data) {
            // Results of a load that is no longer current are ignored.
            if (isCurrentLoad(load)) {
              SourceGenerator.this.onDataReady(load, data);
            }
          }

          @Override
          public void onLoadFailed(Exception e) {
            if (isCurrentLoad(load)) {
              SourceGenerator.this.onLoadFailed(load, e);
            }
          }
        });
  }

  /**
   * The comparison is by identity, so only the exact LoadData object that was started counts.
   */
  boolean isCurrentLoad(ModelLoader.LoadData<?> data) {
    ModelLoader.LoadData<?> local = currentLoad;
    return local != null && local == data;
  }

  private boolean hasMoreLoaders() {
    return loadIndex < helper.getGlideModelLoaders().size();
  }

  @SuppressWarnings("unchecked")
  private boolean cacheData(Object dataToCache) throws IOException {
    DataRewinder data;
    boolean isLoadingFromSourceData = false;
    // Actually do the write.

    long startTime = LogTime.getLogTime();
    try {
      data = helper.getRewinder(dataToCache);
      Object rewoundData = data.rewindAndGet();

      Encoder encoder = helper.getSourceEncoder(rewoundData);
      DataCacheWriter writer = new DataCacheWriter<>(encoder, rewoundData,
          helper.getOptions());
      // The key combines the loader's source key with the session's cache key.
      DataCacheKey newOriginalKey = new DataCacheKey(currentLoad.sourceKey,
          helper.getCacheKey());
      DiskCache diskCache = helper.getDiskCache();
      diskCache.put(newOriginalKey, writer);

      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        LogTime.getElapsedMillis(startTime);
      }

      // Reading the entry back confirms the write, and only then is the key kept in client.
      if (diskCache.get(newOriginalKey) != null) {
        client = newOriginalKey;
        currentGenerator =
            new DataCacheGenerator(
                Collections.singletonList(currentLoad.sourceKey),
                helper,
                this);
      } else {
        Log.isLoggable(TAG, Log.DEBUG);
        // We failed to write the data to the cache, so we can't load from it, so we must load from
        // the source data directly.
        isLoadingFromSourceData = true;
        // The data is rewound again so the consumer reads it from the start.
        callback.onDataFetcherReady(
            currentLoad.sourceKey,
            data.rewindAndGet(),
            currentLoad.fetcher,
            currentLoad.fetcher.getDataSource(),
            currentLoad.sourceKey);
      }
    } finally {
      // Skipped on the direct path, because the callback still holds data that belongs to the
      // fetcher.
      if (!isLoadingFromSourceData) {
        currentLoad.fetcher.cleanup();
      }
    }

    return !isLoadingFromSourceData;
  }

  @Override
  public void cancel() {
    ModelLoader.LoadData<?> local = currentLoad;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  void onDataReady(ModelLoader.LoadData<?> loadData, Object data) {
    DiskCacheStrategy currentCacheKey = helper.getDiskCacheStrategy();
    // Null data is never held for caching; it goes to the callback like data that can't be cached.
    if (data != null && currentCacheKey.isDataCacheable(loadData.fetcher.getDataSource())) {
      pendingData = data;
      // The data waits in pendingData until the next startNext, which writes it to the cache.
      callback.reschedule();
    } else {
      callback.onDataFetcherReady(
          loadData.sourceKey,
          data,
          loadData.fetcher,
          loadData.fetcher.getDataSource(),
          client);
    }
  }

  void onLoadFailed(ModelLoader.LoadData<?> loadData, Exception e) {
    callback.onDataFetcherFailed(
        client,
        e,
        loadData.fetcher,
        loadData.fetcher.getDataSource());
  }

  @Override
  public void reschedule() {
    // The child generator reports only through onDataFetcherReady and onDataFetcherFailed; a
    // reschedule request from it throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher,
      DataSource dataSource, Key attemptedKey) {
    // Results from the cache read carry the original fetcher's data source and the source key as
    // the attempted key, in place of the child's values.
    callback.onDataFetcherReady(sourceKey, data, fetcher, currentLoad.fetcher.getDataSource(), sourceKey);
  }

  @Override
  public void onDataFetcherFailed(Key attemptedKey, Exception e,
      DataFetcher<?> fetcher, DataSource dataSource) {
    callback.onDataFetcherFailed(attemptedKey, e, fetcher, currentLoad.fetcher.getDataSource());
  }
}
