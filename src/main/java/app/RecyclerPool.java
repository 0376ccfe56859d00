/*
 * Object pool built on Netty's Recycler. newPool wraps a factory, and get returns either a pooled
 * instance or a new one from the factory. The factory receives a handle through which the object
 * is given back.
 */
package app;

import io.netty.util.Recycler;
import common.Preconditions;

public abstract class RecyclerPool<T> {
    public interface RecycleHandle<T> {
        void recycle(T object);
    }

    public interface ObjectFactory<T> {
        T newObject(RecycleHandle<T> handle);
    }

    /**
     * The constructor is package-private, so only this package can subclass.
     */
    RecyclerPool() {
    }

    public static <T> RecyclerPool<T> newPool(ObjectFactory<T> creator) {
        return new RecyclerBackedPool<>(Preconditions.checkNotNull(creator, "creator"));
    }

    public abstract T get();

    static final class RecyclerBackedPool<T> extends RecyclerPool<T> {
        private final Recycler<T> recycler;

        RecyclerBackedPool(final ObjectFactory<T> creator) {
            this.recycler = new Recycler<T>() {
                @Override
                public T newObject(Recycler.Handle<T> handle) {
                    // handle::recycle adapts Netty's handle, which keeps Recycler types out of the
                    // factories.
                    return creator.newObject(handle::recycle);
                }
            };
        }

        @Override
        public T get() {
            return this.recycler.get();
        }
    }
}
