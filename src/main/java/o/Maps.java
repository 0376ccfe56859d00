/*
 * Three map views that keep no entries of their own. values_2 is a map built from the size and
 * entry iterator a subclass supplies; its entry set and clear both go through that iterator. b_2
 * is a NavigableSet of keys that sends every call to a backing NavigableMap, so a change to either
 * one shows in the other. valueOf reverses a forward map that a subclass supplies: each navigation
 * call goes to its mirror (first and last, lower and higher, floor and ceiling, head and tail
 * swap), and its key set is a b_2 over the reversed map itself, so keys run in reversed order too.
 */
package o;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Ordering;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * The map views that Guava keeps to its package: a map read
 * through an entry iterator ({@code values_2}), a navigable map's key set ({@code b_2}) and its descending
 * view ({@code valueOf}).
 */
public final class Maps {
    private Maps() {
    }

    /** The entry's key, or null for no entry. */
    static <K> K Instrument(Map.Entry<K, ?> entry) {
        // Entries from pollFirstEntry and pollLastEntry are null on an empty map, so pollFirst and
        // pollLast then return null instead of throwing.
        return entry == null ? null : entry.getKey();
    }

    /** A map whose entries are those of an iterator. */
    public abstract static class values_2<K, V> extends AbstractMap<K, V> {
        @Override
        public abstract int size();

        /**
         * This iterator is the only source of entries, and clear() removes through it, so it must
         * support remove().
         */
        abstract Iterator<Map.Entry<K, V>> $values();

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            // A new view is made on each call. contains and remove on it fall back to
            // AbstractSet's scan over the iterator.
            return new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    return $values();
                }

                @Override
                public int size() {
                    // The size comes from the subclass, not from counting the iterator, so the two
                    // must agree.
                    return values_2.this.size();
                }
            };
        }

        @Override
        public void clear() {
            // next() must come before each remove(), as Iterator requires; entries are removed one
            // at a time until the iterator is empty.
            for (Iterator<Map.Entry<K, V>> it = $values(); it.hasNext(); ) {
                it.next();
                it.remove();
            }
        }
    }

    /** The keys of a navigable map, in its order. */
    static class b_2<K, V> extends AbstractSet<K> implements NavigableSet<K> {
        private final NavigableMap<K, V> map;

        b_2(NavigableMap<K, V> map) {
            this.map = map;
        }

        @Override
        public Iterator<K> iterator() {
            // Removing through this iterator removes the current entry through the map's entry
            // iterator, so the mapping goes too.
            return com.google.common.collect.Iterators.transform(map.entrySet().iterator(), Map.Entry::getKey);
        }

        @Override
        public int size() {
            return map.size();
        }

        @Override
        public boolean contains(Object o) {
            return map.containsKey(o);
        }

        @Override
        public boolean remove(Object o) {
            // The key is checked first because map.remove returns the old value, which may be null
            // for a key that is present, so that value alone can't tell whether anything was
            // removed.
            if (map.containsKey(o)) {
                map.remove(o);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            map.clear();
        }

        @Override
        public Comparator<? super K> comparator() {
            return map.comparator();
        }

        @Override
        public K first() {
            return map.firstKey();
        }

        @Override
        public K last() {
            return map.lastKey();
        }

        @Override
        public K lower(K k) {
            return map.lowerKey(k);
        }

        @Override
        public K floor(K k) {
            return map.floorKey(k);
        }

        @Override
        public K ceiling(K k) {
            return map.ceilingKey(k);
        }

        @Override
        public K higher(K k) {
            return map.higherKey(k);
        }

        @Override
        public K pollFirst() {
            // Polling removes the entry from the backing map, not only from this set.
            return Instrument(map.pollFirstEntry());
        }

        @Override
        public K pollLast() {
            return Instrument(map.pollLastEntry());
        }

        @Override
        public NavigableSet<K> descendingSet() {
            return map.descendingKeySet();
        }

        @Override
        public Iterator<K> descendingIterator() {
            return descendingSet().iterator();
        }

        @Override
        public NavigableSet<K> subSet(K from, boolean fromInclusive, K to, boolean toInclusive) {
            return map.subMap(from, fromInclusive, to, toInclusive).navigableKeySet();
        }

        @Override
        public NavigableSet<K> headSet(K to, boolean inclusive) {
            return map.headMap(to, inclusive).navigableKeySet();
        }

        @Override
        public NavigableSet<K> tailSet(K from, boolean inclusive) {
            return map.tailMap(from, inclusive).navigableKeySet();
        }

        /**
         * The SortedSet forms use a half-open range: from is inclusive and to is exclusive.
         */
        @Override
        public SortedSet<K> subSet(K from, K to) {
            return subSet(from, true, to, false);
        }

        @Override
        public SortedSet<K> headSet(K to) {
            return headSet(to, false);
        }

        @Override
        public SortedSet<K> tailSet(K from) {
            return tailSet(from, true);
        }
    }

    /**
     * A navigable map in the reverse order of the one {@code valueOf()} gives, whose entries come from
     * {@code Instrument()}, that map's descending entry iterator.
     */
    public abstract static class valueOf<K, V> extends ForwardingMap<K, V> implements NavigableMap<K, V> {
        /**
         * Set on the first call to comparator() and reused afterwards.
         */
        private Comparator<? super K> comparator;

        public abstract NavigableMap<K, V> valueOf();

        public abstract Iterator<Map.Entry<K, V>> Instrument();

        @Override
        protected final Map<K, V> delegate() {
            return valueOf();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Comparator<? super K> comparator() {
            // When the forward map has no comparator, natural ordering is reversed, so
            // comparator() never returns null. Example: with natural integer order, 5 comes before
            // 3 here.
            if (comparator == null) {
                Comparator<? super K> forward = valueOf().comparator();
                comparator = (Comparator<? super K>) Ordering.from(forward == null ? (Comparator) Ordering.natural() : forward).reverse();
            }
            return comparator;
        }

        @Override
        public K firstKey() {
            // In reverse, the first key is the forward map's last; for forward keys 1, 3, 5 this
            // gives 5.
            return valueOf().lastKey();
        }

        @Override
        public K lastKey() {
            return valueOf().firstKey();
        }

        @Override
        public Map.Entry<K, V> lowerEntry(K key) {
            // Lower in reversed order means higher in forward order: for forward keys 1, 3, 5,
            // lowerEntry(3) here gives the entry for 5.
            return valueOf().higherEntry(key);
        }

        @Override
        public K lowerKey(K key) {
            return valueOf().higherKey(key);
        }

        @Override
        public Map.Entry<K, V> floorEntry(K key) {
            return valueOf().ceilingEntry(key);
        }

        @Override
        public K floorKey(K key) {
            return valueOf().ceilingKey(key);
        }

        @Override
        public Map.Entry<K, V> ceilingEntry(K key) {
            return valueOf().floorEntry(key);
        }

        @Override
        public K ceilingKey(K key) {
            return valueOf().floorKey(key);
        }

        @Override
        public Map.Entry<K, V> higherEntry(K key) {
            return valueOf().lowerEntry(key);
        }

        @Override
        public K higherKey(K key) {
            return valueOf().lowerKey(key);
        }

        @Override
        public Map.Entry<K, V> firstEntry() {
            return valueOf().lastEntry();
        }

        @Override
        public Map.Entry<K, V> lastEntry() {
            return valueOf().firstEntry();
        }

        @Override
        public Map.Entry<K, V> pollFirstEntry() {
            // Polling removes the entry from the forward map.
            return valueOf().pollLastEntry();
        }

        @Override
        public Map.Entry<K, V> pollLastEntry() {
            return valueOf().pollFirstEntry();
        }

        @Override
        public NavigableMap<K, V> descendingMap() {
            // Reversing again gives the forward map itself rather than another wrapper.
            return valueOf();
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    // The subclass's iterator must run in descending forward order to match
                    // firstKey and the other navigation calls.
                    return Instrument();
                }

                @Override
                public int size() {
                    return valueOf().size();
                }
            };
        }

        @Override
        public Set<K> keySet() {
            return navigableKeySet();
        }

        @Override
        public NavigableSet<K> navigableKeySet() {
            // The key set is built over this reversed map, so its first() calls this.firstKey(),
            // which gives the forward map's last key.
            return new b_2<>(this);
        }

        @Override
        public NavigableSet<K> descendingKeySet() {
            return valueOf().navigableKeySet();
        }

        @Override
        public Collection<V> values() {
            // Values come from a throwaway map whose entry set is this one, so they follow the
            // reversed order, and removal goes through Instrument().
            return new AbstractMap<K, V>() {
                @Override
                public Set<Map.Entry<K, V>> entrySet() {
                    return valueOf.this.entrySet();
                }
            }.values();
        }

        @Override
        public NavigableMap<K, V> subMap(K from, boolean fromInclusive, K to, boolean toInclusive) {
            // The bounds are swapped because, in the forward map, to is the lower end. Example:
            // reversed keys 5, 3, 1 with subMap(5, true, 1, false) become forward subMap(1, false,
            // 5, true) = {3, 5}, which then reads 5, 3.
            return valueOf().subMap(to, toInclusive, from, fromInclusive).descendingMap();
        }

        @Override
        public NavigableMap<K, V> headMap(K to, boolean inclusive) {
            // Keys before to in reversed order are those after it in forward order, hence tailMap.
            return valueOf().tailMap(to, inclusive).descendingMap();
        }

        @Override
        public NavigableMap<K, V> tailMap(K from, boolean inclusive) {
            // Keys after from in reversed order are those before it in forward order, hence
            // headMap.
            return valueOf().headMap(from, inclusive).descendingMap();
        }

        @Override
        public SortedMap<K, V> subMap(K from, K to) {
            return subMap(from, true, to, false);
        }

        @Override
        public SortedMap<K, V> headMap(K to) {
            return headMap(to, false);
        }

        @Override
        public SortedMap<K, V> tailMap(K from) {
            return tailMap(from, true);
        }

        @Override
        public String toString() {
            // Uses ForwardingMap's standard form instead of forwarding toString to the forward
            // map.
            return standardToString();
        }
    }
}
