/*
 * A live key-set view over a MapBuilder. Size, emptiness, membership, clearing, removal and
 * iteration all act on the backing map, so removing a key through the view removes its entry from
 * the map. Keys cannot be added on their own: add and addAll always throw
 * UnsupportedOperationException.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MapBuilderKeys<E> extends AbstractMutableSet<E> implements Set<E> {
    private final MapBuilder<E, ?> backing;

    public MapBuilderKeys(MapBuilder<E, ?> mapBuilder) {
        Intrinsics.checkNotNullParameter(mapBuilder, "backing");
        this.backing = mapBuilder;
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The null check runs first, so a null collection fails on the null check rather than with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object obj) {
        // removeKey answers false when the key was absent.
        return this.backing.removeKey$kotlin_stdlib((E) obj);
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration comes from the backing map's key iterator, so it walks the map's current keys
        // rather than a copy.
        return this.backing.keysIterator$kotlin_stdlib();
    }

    @Override // java.util.Collection, java.util.Set
    public boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The mutability check runs before the inherited bulk removal, so if it throws, no key has
        // been removed yet.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable$kotlin_stdlib();
        // Same order as removeAll: the check comes first, then the inherited loop drops keys not
        // found in the collection.
        return super.retainAll(collection);
    }
}
