/*
 * Fans each InteractiveRequestListener callback out to a set of listeners that all share one
 * request type, so several listeners can sit behind a single one. The constructor checks each
 * listener's type once. After that, values, InstrumentAction, Instrument(U) and $values each walk
 * the set in its iteration order and pass the same arguments to every member.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class AggregateInteractiveListener<T extends InteractiveRequestListener<S, U, V>, S, U, V> implements InteractiveRequestListener<S, U, V> {
    private String requestType;
    private Set<T> listeners;

    /**
     * A null set is treated as empty. The set is stored as given, not copied. A listener whose
     * Instrument() differs from str makes construction throw IllegalStateException. With a null
     * str and a non-empty set, str.equals throws NullPointerException instead.
     */
    public AggregateInteractiveListener(String str, Set<T> set) {
        this.requestType = str;
        this.listeners = set != null ? set : Collections.emptySet();
        Iterator<T> it = this.listeners.iterator();
        while (it.hasNext()) {
            T next = it.next();
            if (!str.equals(next.Instrument())) {
                throw new IllegalStateException("AggregateInteractiveListener created for request type \"" + str + "\" but received listener with request type \"" + next.Instrument() + "\"");
            }
        }
    }

    @Override // o.InteractiveRequestListener
    public String Instrument() {
        return this.requestType;
    }

    @Override // o.InteractiveRequestListener
    public void values(V v) {
        // A listener that throws ends the loop, so later listeners miss that callback; the other
        // three callbacks behave the same way.
        Iterator<T> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().values(v);
        }
    }

    @Override // o.InteractiveRequestListener
    public void InstrumentAction(S s) {
        Iterator<T> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().InstrumentAction(s);
        }
    }

    @Override // o.InteractiveRequestListener
    public void Instrument(U u) {
        Iterator<T> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().Instrument(u);
        }
    }

    @Override // o.InteractiveRequestListener
    public void $values(Context context, InteractiveRequestRecord interactiveRequestRecord, Uri uri) {
        Iterator<T> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().$values(context, interactiveRequestRecord, uri);
        }
    }
}
