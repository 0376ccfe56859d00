package o;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache
{
    private static final CustomTabsIntent<?, ?, ?> EMPTY_ENTRY;
    
    private final ArrayMap<CardView, CustomTabsIntent<?, ?, ?>> cache;
    private final AtomicReference<CardView> reusableKey;
    
    static {
        final DecodeEntry decodeEntry = new DecodeEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultTranscoder(), null);
        EMPTY_ENTRY = new CustomTabsIntent(Object.class, Object.class, Object.class, Collections.singletonList(decodeEntry), null);
    }
    
    public DecodePathCache() {
        this.cache = new ArrayMap<CardView, CustomTabsIntent<?, ?, ?>>();
        this.reusableKey = new AtomicReference<CardView>();
    }
    
    private CardView getKey(final Class<?> dataClass, final Class<?> resourceClass, final Class<?> transcodeClass) {
        final CardView cardView = this.reusableKey.getAndSet(null);
        CardView cardView2;
        if ((cardView2 = cardView) == null) {
            cardView2 = new CardView();
        }
        cardView2.$values(dataClass, resourceClass, transcodeClass);
        return cardView2;
    }
    
    public boolean isEmptyEntry(final CustomTabsIntent<?, ?, ?> customTabsIntent) {
        return DecodePathCache.EMPTY_ENTRY.equals(customTabsIntent);
    }
    
    public <Data, TResource, Transcode> CustomTabsIntent<Data, TResource, Transcode> get(final Class<Data> clazz, final Class<TResource> clazz2, final Class<Transcode> clazz3) {
        final CardView key = this.getKey(clazz, clazz2, clazz3);
        final CustomTabsIntent<?, ?, ?> customTabsIntent;
        synchronized (this.cache) {
            customTabsIntent = this.cache.get(key);
        }
        // Hand the key object back for reuse by the next lookup
        this.reusableKey.set(key);
        return (CustomTabsIntent<Data, TResource, Transcode>)customTabsIntent;
    }
    
    public void put(final Class<?> clazz, final Class<?> clazz2, final Class<?> clazz3, final CustomTabsIntent<?, ?, ?> customTabsIntent) {
        synchronized (this.cache) {
            this.cache.put(new CardView(clazz, clazz2, clazz3), (customTabsIntent != null) ? customTabsIntent : DecodePathCache.EMPTY_ENTRY);
        }
    }
}
