/*
 * Caches LoadPath objects for each triple of data, resource and transcode classes, and locks on
 * the map for every access. put stores a null path as the shared EMPTY_ENTRY sentinel. get can
 * therefore tell a triple known to have no path, which returns the sentinel and is checked with
 * isEmptyEntry, from a triple never stored, which returns null.
 */
package o;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache
{
    /**
     * A sentinel built from Object classes, a decode path with no decoders and a unit transcoder.
     * It stands in the map for "no path".
     */
    private static final LoadPath<?, ?, ?> EMPTY_ENTRY;
    
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache;
    /**
     * Holds one spare lookup key. getAndSet(null) hands it to only one caller at a time, and a
     * caller that finds it taken builds a new key.
     */
    private final AtomicReference<MultiClassKey> reusableKey;
    
    static {
        final DecodePath decodeEntry = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        EMPTY_ENTRY = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(decodeEntry), null);
    }
    
    public DecodePathCache() {
        this.cache = new ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>();
        this.reusableKey = new AtomicReference<MultiClassKey>();
    }
    
    private MultiClassKey getKey(final Class<?> dataClass, final Class<?> resourceClass, final Class<?> transcodeClass) {
        final MultiClassKey cardView = this.reusableKey.getAndSet(null);
        MultiClassKey cardView2;
        if ((cardView2 = cardView) == null) {
            cardView2 = new MultiClassKey();
        }
        cardView2.set(dataClass, resourceClass, transcodeClass);
        return cardView2;
    }
    
    public boolean isEmptyEntry(final LoadPath<?, ?, ?> customTabsIntent) {
        return DecodePathCache.EMPTY_ENTRY.equals(customTabsIntent);
    }
    
    /**
     * Returns null for a triple that was never put. The cast to the caller's type parameters is
     * unchecked.
     */
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(final Class<Data> clazz, final Class<TResource> clazz2, final Class<Transcode> clazz3) {
        final MultiClassKey key = this.getKey(clazz, clazz2, clazz3);
        final LoadPath<?, ?, ?> customTabsIntent;
        synchronized (this.cache) {
            customTabsIntent = this.cache.get(key);
        }
        // Hand the key object back for reuse by the next lookup
        this.reusableKey.set(key);
        return (LoadPath<Data, TResource, Transcode>)customTabsIntent;
    }
    
    public void put(final Class<?> clazz, final Class<?> clazz2, final Class<?> clazz3, final LoadPath<?, ?, ?> customTabsIntent) {
        synchronized (this.cache) {
            // A fresh key is used because the map keeps it. Reusing the spare lookup key here
            // would let a later get change a key already stored.
            this.cache.put(new MultiClassKey(clazz, clazz2, clazz3), (customTabsIntent != null) ? customTabsIntent : DecodePathCache.EMPTY_ENTRY);
        }
    }
}
