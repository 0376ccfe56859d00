package common;

/**
 * Dagger's Factory under the name that common/EnvironmentCompatFactory implements.
 */
public interface InstanceProvider<T> extends dagger.internal.Factory<T> {
}
