package app;

/**
 * Dagger's Factory under the name that the time module's clock factories (app/EnabledProvider,
 * app/PatternProvider) give it.
 */
public interface InstanceProvider<T> extends dagger.internal.Factory<T> {
}
