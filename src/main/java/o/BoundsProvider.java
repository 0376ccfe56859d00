/*
 * Exposes a Bounds value, a set of integer ids and an int of flags.
 */
package o;

import java.util.HashSet;

public interface BoundsProvider {
    Bounds getBounds();

    HashSet<Integer> getIds();

    int getFlags();
}
