package o;

/**
 * Sized cache that reports each removed resource to an optional listener.
 */
public class CallbackRequest
        extends ShareTarget$RequestMethod
        implements ResourceCache {

    private ResourceCache.RemovalListener listener;

    public CallbackRequest(long maxSize) {
        super(maxSize);
    }

    @Override
    public void setRemovalListener(ResourceCache.RemovalListener removalListener) {
        this.listener = removalListener;
    }

    protected void dispatch(CachedResource<?> resource) {
        // The listener is read once, so a concurrent setRemovalListener(null) cannot slip in
        // between the check and the call.
        ResourceCache.RemovalListener removalListener = this.listener;
        // With no listener or a null resource, nothing is reported.
        if (removalListener != null && resource != null) {
            removalListener.onResourceRemoved(resource);
        }
    }

    @Override
    public CachedResource remove(CacheKey key) {
        return (CachedResource) super.InstrumentAction(key);
    }

    @Override
    public CachedResource put(
            CacheKey key,
            CachedResource resource) {
        return (CachedResource) super.values(key, resource);
    }

    @Override
    protected int Instrument(Object item) {
        return getResultValue((CachedResource) item);
    }

    @Override
    protected void Instrument(Object key, Object item) {
        dispatch((CachedResource) item);
    }

    @Override
    public void trimMemory(int level) {
        // Clear everything at high trim levels, shrink to half the maximum size at moderate ones.
        if (level >= 40) {
            Instrument();
        } else if (level >= 20 || level == 15) {
            values(InstrumentAction() / 2);
        }
    }

    /**
     * A null resource falls back to the superclass size instead of throwing.
     */
    protected int getResultValue(CachedResource<?> resource) {
        if (resource == null) {
            return super.Instrument(null);
        }
        return resource.getSize();
    }
}
