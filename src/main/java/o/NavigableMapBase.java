/*
 * Builds most NavigableMap queries from operations this class doesn't implement itself: the
 * bounded headMap, tailMap and subMap and the entry iterators. Entry lookups cut a view at the key
 * and take its last or first entry, the key methods unwrap those entries, and the SortedMap
 * overloads forward with fixed inclusiveness. descendingMap wraps this map in a view that reads it
 * through entryIterator.
 */
package o;


import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

public abstract class NavigableMapBase<K, V> extends Maps.values_2<K, V> implements NavigableMap<K, V> {
    public Map.Entry<K, V> lowerEntry(K k) {
        // With keys 1, 3 and 5, lowerEntry(3) takes headMap(3, false) = {1} and returns 1's entry,
        // while floorEntry(3) includes 3 and returns 3's entry.
        return headMap(k, false).lastEntry();
    }

    public Map.Entry<K, V> floorEntry(K k) {
        return headMap(k, true).lastEntry();
    }

    public Map.Entry<K, V> ceilingEntry(K k) {
        return tailMap(k, true).firstEntry();
    }

    public Map.Entry<K, V> higherEntry(K k) {
        return tailMap(k, false).firstEntry();
    }

    public K lowerKey(K k) {
        return Maps.Instrument(lowerEntry(k));
    }

    public K floorKey(K k) {
        return Maps.Instrument(floorEntry(k));
    }

    public K ceilingKey(K k) {
        return Maps.Instrument(ceilingEntry(k));
    }

    public K higherKey(K k) {
        return Maps.Instrument(higherEntry(k));
    }

    public NavigableSet<K> descendingKeySet() {
        return descendingMap().navigableKeySet();
    }

    @Override
    public Set<K> keySet() {
        return navigableKeySet();
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return new Maps.b_2(this);
    }

    @Override
    public SortedMap<K, V> subMap(K k, K k2) {
        // These follow the SortedMap bounds: subMap includes its low key and excludes its high
        // key, headMap excludes its key, and tailMap includes it.
        return subMap(k, true, k2, false);
    }

    @Override
    public SortedMap<K, V> headMap(K k) {
        return headMap(k, false);
    }

    @Override
    public SortedMap<K, V> tailMap(K k) {
        return tailMap(k, true);
    }

    public Map.Entry<K, V> firstEntry() {
        return Iterators.InstrumentAction($values(), (Object) null);
    }

    /**
     * lastEntry and pollLastEntry draw from entryIterator, the same iterator the descending view
     * uses, so entryIterator must start at the highest key.
     */
    public Map.Entry<K, V> lastEntry() {
        return Iterators.InstrumentAction(entryIterator(), (Object) null);
    }

    public Map.Entry<K, V> pollFirstEntry() {
        return Iterators.ag$a($values());
    }

    public Map.Entry<K, V> pollLastEntry() {
        return Iterators.ag$a(entryIterator());
    }

    @Override
    public K firstKey() {
        Map.Entry<K, V> firstEntry = firstEntry();
        if (firstEntry != null) {
            return firstEntry.getKey();
        }
        // A null entry means the map is empty, and SortedMap requires firstKey and lastKey to
        // throw in that case.
        throw new NoSuchElementException();
    }

    @Override
    public K lastKey() {
        Map.Entry<K, V> lastEntry = lastEntry();
        if (lastEntry != null) {
            return lastEntry.getKey();
        }
        throw new NoSuchElementException();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
        return new DescendingMap();
    }

    protected abstract Iterator<Map.Entry<K, V>> entryIterator();

    final class DescendingMap extends Maps.valueOf<K, V> {
        private DescendingMap() {
        }

        @Override
        public NavigableMap<K, V> valueOf() {
            return NavigableMapBase.this;
        }

        @Override
        public Iterator<Map.Entry<K, V>> Instrument() {
            return NavigableMapBase.this.entryIterator();
        }
    }
}
