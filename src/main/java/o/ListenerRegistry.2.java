/*
 * Generic registry whose static block looks up a Logger and whose constructor builds a
 * synchronized list; it nests an empty Listener interface.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

public final class ListenerRegistry<L> {
    static {
        Logger.getLogger(ListenerRegistry.class.getName());
    }

    ListenerRegistry() {
        Collections.synchronizedList(new ArrayList<>());
    }

    public interface Listener<L> {}
}
