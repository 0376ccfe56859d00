/*
 * Fragment base that keeps listeners in a set ordered by insertion; addListener returns false for
 * one already present, and clearListeners empties the set.
 */
package o;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S>
extends Fragment {
    public final LinkedHashSet<getAllowGeneratedReplies<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(getAllowGeneratedReplies<S> listener) {
        return this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
