/*
 * A process-wide holder for a set of pairs, created lazily on the first getInstance call and read
 * through a getter that locks on the set.
 */
package o;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ObservedSetHolder {
    /**
     * Volatile so that a thread seeing a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile ObservedSetHolder instance;
    private final Set<XYZToLAB> pairs = new HashSet();

    ObservedSetHolder() {
    }

    Set<XYZToLAB> getPairs() {
        Set<XYZToLAB> unmodifiableSet;
        // The returned set is a read-only view backed by the live set, not a copy.
        synchronized (this.pairs) {
            unmodifiableSet = Collections.unmodifiableSet(this.pairs);
        }
        return unmodifiableSet;
    }

    // Lazily created singleton (double-checked locking)
    public static ObservedSetHolder getInstance() {
        ObservedSetHolder observedSetHolder = instance;
        if (observedSetHolder == null) {
            synchronized (ObservedSetHolder.class) {
                observedSetHolder = instance;
                if (observedSetHolder == null) {
                    ObservedSetHolder created = new ObservedSetHolder();
                    instance = created;
                    observedSetHolder = created;
                }
            }
        }
        return observedSetHolder;
    }
}
