package o;

import javax.inject.Provider;

/**
 * The factory of one binding in the app's generated dependency graph: get() builds the instance,
 * provideInstance() hands it out untyped.
 */
public interface InstanceFactory<T> extends Provider<T> {
    default Object provideInstance() {
        return get();
    }
}
