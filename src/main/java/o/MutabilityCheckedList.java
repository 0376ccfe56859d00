/*
 * A base list that starts mutable and can be frozen by makeImmutable; after that, every mutating
 * method here calls ensureMutable first and throws UnsupportedOperationException. Element storage
 * and the indexed add, set and remove operations come from subclasses, since AbstractList's own
 * versions of those throw. Equality and hashing follow the java.util.List contract, so these lists
 * compare equal to any other list holding the same elements in the same order.
 */
package o;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

// List whose modifying operations throw once it has been made immutable
abstract class MutabilityCheckedList<E> extends AbstractList<E> implements com.google.protobuf.Internal.ProtobufList<E> {
    private boolean mutable = true;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without fast indexed access fall back to AbstractList's iterator-based comparison;
        // random-access lists are compared by index, after a size check that rejects mismatches
        // early.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        // This uses the same formula as List.hashCode: starting at 1, elements with hashes 2 and 3
        // give (1*31+2)*31+3 = 1026.
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public boolean add(E e) {
        ensureMutable();
        return super.add(e);
    }

    @Override
    public void add(int i, E e) {
        ensureMutable();
        super.add(i, e);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(i, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean isModifiable() {
        return this.mutable;
    }

    @Override
    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public E remove(int i) {
        ensureMutable();
        return (E) super.remove(i);
    }

    @Override
    public boolean remove(Object obj) {
        ensureMutable();
        // Finds the first equal element and removes it through remove(int), so only one occurrence
        // goes; returns false when nothing matches.
        int indexOf = indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public E set(int i, E e) {
        ensureMutable();
        return (E) super.set(i, e);
    }

    protected void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
