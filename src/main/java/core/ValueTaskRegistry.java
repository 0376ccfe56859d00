package core;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * A registry of factories that create tasks for values, keyed by the value type.
 */
public class ValueTaskRegistry {

    /**
     * Default factory which passes the provided value through as the instance.
     */
    private static final ValueTask.Factory<?> DEFAULT_FACTORY = new ValueTask.Factory<Object>() {
        // This factory is private and never registered, so the lookup loop in create never calls
        // getType on it.
        @Override
        public Class<Object> getType() {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public ValueTask<Object> create(@androidx.annotation.NonNull Object value) {
            return new InstanceTask(value);
        }
    };

    /**
     * Stores factories keyed by the type they create.
     */
    private final Map<Class<?>, ValueTask.Factory<?>> factories = new HashMap<>();

    /**
     * Registers a <code>factory</code> for creating instances. if one is already registered it is
     * replaced with <code>factory</code>.
     *
     * @param factory the factory that creates instances.
     */
    public void register(@androidx.annotation.NonNull ValueTask.Factory<?> factory) {
        synchronized (this) {
            // Keyed by exact type, so a second factory for the same type replaces the first.
            // getType must not throw here.
            factories.put(factory.getType(), factory);
        }
    }

    /**
     * Creates a task for the given value.
     *
     * @param object an object that may need an instance of type <T>
     * @param <T>    the type of instance that need to be created
     * @return a tasks that will produce the instance.
     */
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public <T> ValueTask<T> create(@androidx.annotation.NonNull T object) {
        synchronized (this) {
            Intrinsics.checkNotNull(object);
            // Tries an exact class match first. Subclasses fall through to the assignability scan
            // below.
            ValueTask.Factory<?> factory = factories.get(object.getClass());
            if (factory == null) {
                // HashMap iteration order is unspecified, so when several registered supertypes
                // match, which one wins is not defined.
                for (ValueTask.Factory<?> potentialFactory : factories.values()) {
                    if (potentialFactory.getType()
                            .isAssignableFrom(object.getClass())) {
                        factory = potentialFactory;
                        break;
                    }
                }
            }
            if (factory == null) {
                // An unmatched value is wrapped as-is by InstanceTask.
                factory = DEFAULT_FACTORY;
            }
            // This unchecked cast relies on each factory being registered under the type it
            // creates.
            return ((ValueTask.Factory<T>) factory).create(object);
        }
    }

    /**
     * Holds the value directly, so release has nothing to free.
     */
    static final class InstanceTask implements ValueTask<Object> {
        private final Object value;

        InstanceTask(Object value) {
            this.value = value;
        }

        @Override
        public void release() {
            // nothing needed here.
        }

        @Override
        public Object get() {
            return value;
        }
    }
}
