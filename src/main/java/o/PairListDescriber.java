/*
 * A Firebase component that publishes a user-agent string built from pairs. The injected set is
 * formatted once at construction. On each request, the shared holder's current entries are
 * formatted and appended after a space.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class PairListDescriber implements UserAgentPublisher {
    private final String description;
    private final ObservedSetHolder holder;

    PairListDescriber(Set<XYZToLAB> set, ObservedSetHolder observedSetHolder) {
        this.description = describeSet(set);
        this.holder = observedSetHolder;
    }

    @Override
    public String getUserAgent() {
        if (this.holder.getPairs().isEmpty()) {
            return this.description;
        }
        return this.description + ' ' + describeSet(this.holder.getPairs());
    }

    // Joins the entries as "first/second", separated by spaces
    private static String describeSet(Set<XYZToLAB> set) {
        // For entries (a, 1) and (b, 2) this yields "a/1 b/2"; an empty set yields an empty
        // string, and the order follows the set's iterator.
        StringBuilder sb = new StringBuilder();
        Iterator<XYZToLAB> iterator = set.iterator();
        while (iterator.hasNext()) {
            XYZToLAB next = iterator.next();
            sb.append(next.InstrumentAction());
            sb.append('/');
            sb.append(next.values());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Registers this publisher with the component container, which passes every registered
     * XYZToLAB into the constructor along with the singleton holder.
     */
    public static Component<UserAgentPublisher> provider() {
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(XYZToLAB.class)).factory(container -> new PairListDescriber(container.setOf(XYZToLAB.class), ObservedSetHolder.getInstance())).build();
    }
}
