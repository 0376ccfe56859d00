/*
 * Keeps a list of transfer listeners and forwards start, progress and end callbacks to each of
 * them, along with the exclusive flag set at construction. Subclasses must call attach before
 * notifyProgress or detach, because both read the spec that attach stores. detach clears that spec
 * after the end callbacks run. Headers default to an empty map.
 */
package o;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseTransferSource implements TransferSource {
    /**
     * Mirrors the list size and is the bound for every loop. It rises only when addListener stores
     * a listener that is not already present.
     */
    private int count;
    private final boolean exclusive;
    private final ArrayList<SourceTransferListener> listeners;
    private TransferSpec pendingFd;

    public BaseTransferSource(boolean exclusive) {
        this.exclusive = exclusive;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addListener(SourceTransferListener listener) {
        // The contains check uses equals, so a listener added twice is still called only once per
        // event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            this.count++;
        }
    }

    // Only walks the listeners; none of them is called here.
    protected final void prepareAll() {
        for (int i = 0; i < this.count; i++) {
            this.listeners.get(i);
        }
    }

    protected final void attach(TransferSpec tar) {
        this.pendingFd = tar;
        for (int i = 0; i < this.count; i++) {
            this.listeners.get(i).onTransferStart(tar, this.exclusive);
        }
    }

    protected final void notifyProgress(int i) {
        TransferSpec tar = Nullness.castNonNull(this.pendingFd);
        for (int i2 = 0; i2 < this.count; i2++) {
            this.listeners.get(i2).onBytesTransferred(tar, this.exclusive, i);
        }
    }

    protected final void detach() {
        TransferSpec tar = Nullness.castNonNull(this.pendingFd);
        for (int i = 0; i < this.count; i++) {
            this.listeners.get(i).onTransferEnd(tar, this.exclusive);
        }
        // Clearing the spec here means a later progress or end call needs a new attach first.
        this.pendingFd = null;
    }

    @Override
    public Map getHeaders() {
        return HeaderDefaults.emptyHeaders();
    }
}
