/*
 * Glide memory cache built on an LRU map from keys to resources, where each entry's weight is the
 * resource's own size. Evicted resources are passed from onItemEvicted to dispatch, which reports
 * them to the removal listener if one is set. trimMemory turns a platform trim level into a full
 * clear or a shrink to half the maximum size.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public class CallbackRequest
        extends LruCache<Key, Resource<?>>
        implements MemoryCache {

    private MemoryCache.ResourceRemovedListener listener;

    public CallbackRequest(long maxSize) {
        super(maxSize);
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener removalListener) {
        this.listener = removalListener;
    }

    /**
     * Does nothing when no listener is set or the resource is null. The field is read once into a
     * local, so the null check and the call see the same listener.
     */
    protected void dispatch(Resource<?> resource) {
        MemoryCache.ResourceRemovedListener removalListener = this.listener;
        if (removalListener != null && resource != null) {
            removalListener.onResourceRemoved(resource);
        }
    }

    @Override
    public Resource remove(Key key) {
        return (Resource) super.remove(key);
    }

    @Override
    public Resource put(
            Key key,
            Resource resource) {
        return (Resource) super.put(key, resource);
    }

    @Override
    protected int getSize(Resource<?> item) {
        return getResultValue(item);
    }

    @Override
    protected void onItemEvicted(Key key, Resource<?> item) {
        dispatch(item);
    }

    @Override
    public void trimMemory(int level) {
        // Clear everything at high trim levels, shrink to half the maximum size at moderate ones.
        if (level >= 40) {
            clearMemory();
        } else if (level >= 20 || level == 15) {
            // Example: with a maximum of 100 MB, least recently used entries are evicted until 50
            // MB remain, and each eviction goes through onItemEvicted.
            trimToSize(getMaxSize() / 2);
        }
    }

    protected int getResultValue(Resource<?> resource) {
        // A null resource falls back to the default entry size of the parent LRU cache.
        if (resource == null) {
            return super.getSize(null);
        }
        return resource.getSize();
    }
}
