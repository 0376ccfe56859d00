/*
 * Computes set difference (minus) and union (plus). The main paths build a LinkedHashSet, so the
 * receiver's iteration order is kept.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import runtime.IterableOps;

public class SetOperations extends TintableCheckedTextView {
    public static final <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Collection collection = IterableOps.toCollection(elements);
        // With nothing to remove, the result is simply a set of the receiver's elements.
        if (collection.isEmpty()) {
            return IterableOps.toSet((Iterable) set);
        }
        // A Set of elements is probed with contains while the receiver is walked in order. Any
        // other collection is removed from a copy of the receiver with removeAll.
        if (collection instanceof Set) {
            Iterable source = (Iterable) set;
            Collection result = new LinkedHashSet();
            for (Object element : source) {
                if (!collection.contains(element)) {
                    result.add(element);
                }
            }
            return (Set) result;
        }
        Set<? extends T> set2 = new LinkedHashSet<>(set);
        set2.removeAll(collection);
        return (Set) set2;
    }

    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        int i;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The capacity hint is the receiver's size plus the element count when that count is
        // known, or else twice the receiver's size; for example, sizes 3 and 4 give 7 before
        // mapCapacity.
        Integer values = IterableOps.sizeOrNull(elements);
        if (values != null) {
            int it = ((Number) values).intValue();
            i = set.size() + it;
        } else {
            i = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(CollectionFactory.mapCapacity(i));
        // The receiver's elements go in first and keep their order. Elements that are already
        // present are not added again.
        linkedHashSet.addAll(set);
        IterableOps.addAll((Collection) linkedHashSet, elements);
        return (Set) linkedHashSet;
    }
}
