/*
 * Holds a set of disposables that are disposed together. The volatile disposed flag is read
 * without a lock as a fast path and read again inside synchronized(this) before the set is
 * touched, so add, remove and dispose cannot interleave. Once dispose has started, add disposes
 * its argument at once and returns false instead of holding it. dispose detaches the set under the
 * lock and then disposes the members outside it, collecting their errors and rethrowing them after
 * every member has been tried.
 */
package o;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisposableGroup implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add. It is null before that and again after dispose.
     */
    DisposableSet<Disposable> disposables;

    volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set under the lock together with detaching the set, so a racing add sees the flag
            // and disposes its own argument.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Runs outside the lock, so members' dispose calls never hold the group's monitor.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    DisposableSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new DisposableSet<Disposable>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the group is already disposed. The argument is disposed rather than
        // silently dropped.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Takes out and disposes the member only if it is currently held; a disposed group holds
        // nothing, so this returns false.
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            DisposableSet<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        // The removed member is disposed after the lock is released.
        disposable.dispose();
        return true;
    }

    @Override
    public boolean contains(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            DisposableSet<Disposable> set = disposables;
            return set != null && set.contains(disposable);
        }
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            DisposableSet<Disposable> set = disposables;
            return set != null ? set.size() : 0;
        }
    }

    static void disposeAll(DisposableSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // Iterates over an array snapshot of the set and skips entries that are not Disposable.
        for (Object o : set.toArray()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // A fatal error is rethrown at once, and the remaining members are not
                    // disposed.
                    FatalErrors.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // One error is rethrown through wrapOrThrow, while two or more are wrapped together in
            // a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
