package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DecodeJob;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds per-load state. init fills it, the getters read it, and clear resets it so the object can
 * be reused.
 */
public final class LoadSession<Transcode> {
    private DecodeJob.values_2 callback;
    private Priority priority;
    private boolean hasModelLoaders = false;
    private boolean hasCachedKeys = false;
    private LoadContext glideContext = null;
    private Object model = null;
    private int width = 0;
    private int height = 0;
    private Class<?> dataClass = null;
    private CacheStrategy loadPath = null;
    private Class<Transcode> transcodeClass = null;
    private LoadOptions options = null;
    private Map<Class<?>, ResourceTransformation<?>> transformations = null;
    private boolean isMemoryCacheable = false;
    private boolean onlyRetrieveFromCache = false;
    private ResourceKey cacheKey = null;
    private final List<ModelDataLoader.LoadRequest<?>> glideModelLoaders = new ArrayList();
    private final List<ResourceKey> cachedKeys = new ArrayList();

    /**
     * Must run before any getter. Until then glideContext and model are null, and most getters
     * throw NullPointerException.
     */
    public <R> void init(LoadContext loadContext, Object obj, ResourceKey key, int i, int i2, CacheStrategy cacheStrategy, Class<?> cls, Class<R> cls2, Priority priority, LoadOptions loadOptions, Map<Class<?>, ResourceTransformation<?>> map, boolean z, boolean z2, DecodeJob.values_2 callback) {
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
     * Leaves width, height, callback, isMemoryCacheable and onlyRetrieveFromCache as they are,
     * because the next init overwrites all of them.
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
        // The flags are reset together with the lists so the next load rebuilds both rather than
        // reusing stale entries.
        this.glideModelLoaders.clear();
        this.hasModelLoaders = false;
        this.cachedKeys.clear();
        this.hasCachedKeys = false;
    }

    DiskCacheStore getCallbackResult() {
        return this.callback.$values();
    }

    CacheStrategy getLoadPath() {
        return this.loadPath;
    }

    <T> RewindableData<T> getRewinder(T t) {
        return this.glideContext.getComponentRegistry().getRewinder(t);
    }

    Priority getPriority() {
        return this.priority;
    }

    LoadOptions getOptions() {
        return this.options;
    }

    ResourceKey getCacheKey() {
        return this.cacheKey;
    }

    int getWidth() {
        return this.width;
    }

    int getHeight() {
        return this.height;
    }

    public LoadRegistry getRegistry() {
        return this.glideContext.getLoadRegistry();
    }

    Class<?> getTranscodeClass() {
        return this.transcodeClass;
    }

    Class<?> getModelClass() {
        return this.model.getClass();
    }

    List<Class<?>> getDataClasses() {
        return this.glideContext.getComponentRegistry().getDataClasses(this.model.getClass(), this.dataClass, this.transcodeClass);
    }

    /**
     * Builds a whole load chain from the registry only to test it for null.
     */
    boolean hasLoadPathFor(Class<?> cls) {
        return getLoadPathFor(cls) != null;
    }

    public <Data> LoadChain<Data, ?, Transcode> getLoadPathFor(Class<Data> cls) {
        return this.glideContext.getComponentRegistry().getLoadChain(cls, this.dataClass, this.transcodeClass);
    }

    public boolean isOnlyRetrieveFromCache() {
        return this.onlyRetrieveFromCache;
    }

    /**
     * Looks up the exact class first, then any registered supertype.
     */
    public <Z> ResourceTransformation<Z> getTransformation(Class<Z> cls) {
        ResourceTransformation<Z> transformation = (ResourceTransformation) this.transformations.get(cls);
        if (transformation == null) {
            // Fall back to the first transformation registered for a supertype.
            Iterator<Map.Entry<Class<?>, ResourceTransformation<?>>> it = this.transformations.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<Class<?>, ResourceTransformation<?>> next = it.next();
                // Matches when the key is cls or a supertype of it. If several keys match, the
                // map's iteration order decides which one wins.
                if (next.getKey().isAssignableFrom(cls)) {
                    transformation = (ResourceTransformation<Z>) next.getValue();
                    break;
                }
            }
        }
        if (transformation != null) {
            return transformation;
        }
        // When nothing matches, an identity transformation is returned. The one exception throws:
        // an empty map on a memory-cacheable load.
        if (!this.transformations.isEmpty() || !this.isMemoryCacheable) {
            return NoOpTransformation.get();
        }
        throw new IllegalArgumentException("Missing transformation for " + cls + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
    }

    public boolean hasResourceEncoder(LoadedResource<?> resource) {
        return this.glideContext.getComponentRegistry().hasResultEncoder(resource);
    }

    public <Z> ResultEncoder<Z> getResourceEncoder(LoadedResource<Z> resource) {
        return this.glideContext.getComponentRegistry().getResultEncoder(resource);
    }

    List<ModelDataLoader<File, ?>> getModelLoaders(File file) throws com.bumptech.glide.Registry.NoModelLoaderAvailableException {
        return this.glideContext.getComponentRegistry().getModelLoaders(file);
    }

    /**
     * Checks source keys only. A key that appears only among alternate keys gives false.
     */
    public boolean containsCacheKey(ResourceKey key) {
        List<ModelDataLoader.LoadRequest<?>> glideModelLoaders = getGlideModelLoaders();
        int size = glideModelLoaders.size();
        for (int i = 0; i < size; i++) {
            if (glideModelLoaders.get(i).sourceKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built once per init and then cached. Loaders that return a null request are skipped, and
     * callers get the live internal list.
     */
    List<ModelDataLoader.LoadRequest<?>> getGlideModelLoaders() {
        if (!this.hasModelLoaders) {
            this.hasModelLoaders = true;
            this.glideModelLoaders.clear();
            List modelLoaders = this.glideContext.getComponentRegistry().getModelLoaders(this.model);
            int size = modelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelDataLoader.LoadRequest<?> loadRequest = ((ModelDataLoader) modelLoaders.get(i)).buildLoadRequest(this.model, this.width, this.height, this.options);
                if (loadRequest != null) {
                    this.glideModelLoaders.add(loadRequest);
                }
            }
        }
        return this.glideModelLoaders;
    }

    /**
     * Collects source keys, then each request's alternate keys, dropping duplicates by equals in
     * first-seen order. For example, requests (A; B) and (A; C) give [A, B, C].
     */
    public List<ResourceKey> getCachedKeys() {
        if (!this.hasCachedKeys) {
            this.hasCachedKeys = true;
            this.cachedKeys.clear();
            List<ModelDataLoader.LoadRequest<?>> glideModelLoaders = getGlideModelLoaders();
            int size = glideModelLoaders.size();
            for (int i = 0; i < size; i++) {
                ModelDataLoader.LoadRequest<?> loadRequest = glideModelLoaders.get(i);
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

    <X> SourceEncoder<X> getSourceEncoder(X x) throws com.bumptech.glide.Registry.NoSourceEncoderAvailableException {
        return this.glideContext.getComponentRegistry().getSourceEncoder(x);
    }
}
