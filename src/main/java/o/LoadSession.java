/*
 * Holds the parameters of one image load request and answers questions about it, mostly by
 * querying the GlideContext registry. init must run before the getters, since most of them
 * dereference glideContext, model or transformations. clear resets the request so the object can
 * be reused, but it leaves width, height, the two boolean options and the callback in place. The
 * model loader list is built lazily once per clear cycle, and getCachedKeys and containsCacheKey
 * reuse it instead of asking the registry again.
 */
package o;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LoadSession<Transcode> {
    private DiskCacheProvider callback;
    private Priority priority;
    /**
     * These flags record whether glideModelLoaders and cachedKeys have been filled since the last
     * clear.
     */
    private boolean hasModelLoaders = false;
    private boolean hasCachedKeys = false;
    private GlideContext glideContext = null;
    private Object model = null;
    private int width = 0;
    private int height = 0;
    private Class<?> dataClass = null;
    /**
     * Holds the DiskCacheStrategy given to init, returned unchanged by getDiskCacheStrategy.
     */
    private DiskCacheStrategy loadPath = null;
    private Class<Transcode> transcodeClass = null;
    private Options options = null;
    private Map<Class<?>, Transformation<?>> transformations = null;
    private boolean isMemoryCacheable = false;
    private boolean onlyRetrieveFromCache = false;
    private Key cacheKey = null;
    private final List<ModelLoader.LoadData<?>> glideModelLoaders = new ArrayList();
    private final List<Key> cachedKeys = new ArrayList();

    /**
     * Stores the request parameters. cls is kept as dataClass and cls2 as transcodeClass, and both
     * feed later registry lookups. The lazily built lists and their flags are not reset here, so
     * clear must run before the session is reused for another model.
     */
    public <R> void init(GlideContext loadContext, Object obj, Key key, int i, int i2, DiskCacheStrategy cacheStrategy, Class<?> cls, Class<R> cls2, Priority priority, Options loadOptions, Map<Class<?>, Transformation<?>> map, boolean z, boolean z2, DiskCacheProvider callback) {
        this.glideContext = loadContext;
        this.model = obj;
        this.cacheKey = key;
        this.width = i;
        this.height = i2;
        this.loadPath = cacheStrategy;
        this.dataClass = cls;
        this.callback = callback;
        this.transcodeClass = (Class<Transcode>) cls2;
        this.priority = priority;
        this.options = loadOptions;
        this.transformations = map;
        this.isMemoryCacheable = z;
        this.onlyRetrieveFromCache = z2;
    }

    /**
     * Drops references so that a reused session keeps no old model or context. It also resets both
     * lazy flags, so the next calls rebuild the loader and key lists.
     */
    public void clear() {
        this.glideContext = null;
        this.model = null;
        this.cacheKey = null;
        this.dataClass = null;
        this.transcodeClass = null;
        this.options = null;
        this.priority = null;
        this.transformations = null;
        this.loadPath = null;
        this.glideModelLoaders.clear();
        this.hasModelLoaders = false;
        this.cachedKeys.clear();
        this.hasCachedKeys = false;
    }

    /**
     * Uses the callback from init. clear does not null it, so this works after clear but throws
     * NullPointerException before the first init.
     */
    DiskCache getDiskCache() {
        return this.callback.getDiskCache();
    }

    DiskCacheStrategy getDiskCacheStrategy() {
        return this.loadPath;
    }

    <T> DataRewinder<T> getRewinder(T t) {
        return this.glideContext.getRegistry().getRewinder(t);
    }

    Priority getPriority() {
        return this.priority;
    }

    Options getOptions() {
        return this.options;
    }

    Key getCacheKey() {
        return this.cacheKey;
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }

    /**
     * Returns the context's ArrayPool, not the registry.
     */
    public ArrayPool getRegistry() {
        return this.glideContext.getArrayPool();
    }

    Class<?> getTranscodeClass() {
        return this.transcodeClass;
    }

    /**
     * Throws NullPointerException before init or after clear, because model is null then.
     */
    Class<?> getModelClass() {
        return this.model.getClass();
    }

    /**
     * Passes the model's runtime class, the stored dataClass and the transcode class to the
     * registry's resource-class lookup.
     */
    List<Class<?>> getDataClasses() {
        return this.glideContext.getRegistry().getRegisteredResourceClasses(this.model.getClass(), this.dataClass, this.transcodeClass);
    }

    /**
     * Each call repeats the registry lookup. Nothing is cached here.
     */
    boolean hasLoadPathFor(Class<?> cls) {
        return getLoadPathFor(cls) != null;
    }

    public <Data> LoadPath<Data, ?, Transcode> getLoadPathFor(Class<Data> cls) {
        return this.glideContext.getRegistry().getLoadPath(cls, this.dataClass, this.transcodeClass);
    }

    public boolean isOnlyRetrieveFromCache() {
        return this.onlyRetrieveFromCache;
    }

    /**
     * Tries the exact class first, then the first entry in map iteration order whose key is a
     * supertype of cls. For example, with only Drawable mapped, a request for BitmapDrawable
     * misses the exact lookup, but Drawable.isAssignableFrom(BitmapDrawable) is true, so that
     * transformation is returned.
     */
    public <Z> Transformation<Z> getTransformation(Class<Z> cls) {
        Transformation<Z> transformation = (Transformation) this.transformations.get(cls);
        if (transformation == null) {
            // Fall back to the first transformation registered for a supertype.
            Iterator<Map.Entry<Class<?>, Transformation<?>>> it = this.transformations.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<Class<?>, Transformation<?>> next = it.next();
                if (next.getKey().isAssignableFrom(cls)) {
                    transformation = (Transformation<Z>) next.getValue();
                    break;
                }
            }
        }
        if (transformation != null) {
            return transformation;
        }
        // A non-empty map with no match, or a false isMemoryCacheable flag, yields the no-op
        // UnitTransformation. Only an empty map with the flag true reaches the exception.
        if (!this.transformations.isEmpty() || !this.isMemoryCacheable) {
            return UnitTransformation.get();
        }
        throw new IllegalArgumentException("Missing transformation for " + cls + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
    }

    public boolean hasResourceEncoder(Resource<?> resource) {
        return this.glideContext.getRegistry().isResourceEncoderAvailable(resource);
    }

    public <Z> ResourceEncoder<Z> getResourceEncoder(Resource<Z> resource) {
        return this.glideContext.getRegistry().getResultEncoder(resource);
    }

    List<ModelLoader<File, ?>> getModelLoaders(File file) throws com.bumptech.glide.Registry.NoModelLoaderAvailableException {
        return this.glideContext.getRegistry().getModelLoaders(file);
    }

    /**
     * Linear scan over source keys only, unlike getCachedKeys, which also collects alternate keys.
     * The first call builds the loader list if needed.
     */
    public boolean containsCacheKey(Key key) {
        List<ModelLoader.LoadData<?>> glideModelLoaders = getGlideModelLoaders();
        int size = glideModelLoaders.size();
        for (int i = 0; i < size; i++) {
            if (glideModelLoaders.get(i).sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every model loader the registry returns for the model is asked for load data at the stored
     * width, height and options, and null results are skipped. The list is returned directly, so
     * callers share it with getCachedKeys.
     */
    List<ModelLoader.LoadData<?>> getGlideModelLoaders() {
        if (!this.hasModelLoaders) {
            // The flag is set before building, so if the registry lookup throws, later calls
            // return the cleared list without retrying.
            this.hasModelLoaders = true;
            this.glideModelLoaders.clear();
            List modelLoaders = this.glideContext.getRegistry().getModelLoaders(this.model);
            int size = modelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData<?> loadRequest = ((ModelLoader) modelLoaders.get(i)).buildLoadData(this.model, this.width, this.height, this.options);
                if (loadRequest != null) {
                    this.glideModelLoaders.add(loadRequest);
                }
            }
        }
        return this.glideModelLoaders;
    }

    /**
     * Collects each load data's source key, then its alternate keys, in loader order, skipping
     * keys already present by equals. For example, loaders with source A and alternate B, then
     * source B and alternate C, give [A, B, C].
     */
    public List<Key> getCachedKeys() {
        if (!this.hasCachedKeys) {
            this.hasCachedKeys = true;
            this.cachedKeys.clear();
            List<ModelLoader.LoadData<?>> glideModelLoaders = getGlideModelLoaders();
            int size = glideModelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelLoader.LoadData<?> loadRequest = glideModelLoaders.get(i);
                if (!this.cachedKeys.contains(loadRequest.sourceKey)) {
                    this.cachedKeys.add(loadRequest.sourceKey);
                }
                for (int i2 = 0; i2 < loadRequest.alternateKeys.size(); i2++) {
                    if (!this.cachedKeys.contains(loadRequest.alternateKeys.get(i2))) {
                        ((List) this.cachedKeys).add(loadRequest.alternateKeys.get(i2));
                    }
                }
            }
        }
        return this.cachedKeys;
    }

    <X> Encoder<X> getSourceEncoder(X x) throws com.bumptech.glide.Registry.NoSourceEncoderAvailableException {
        // Delegates to the registry's source encoder lookup, which declares
        // NoSourceEncoderAvailableException.
        return this.glideContext.getRegistry().getSourceEncoder(x);
    }
}
