package app;

/**
 * Dagger's Factory, for the time module's clock factories (app/EnabledProvider, app/PatternProvider).
 */
public interface InstanceProvider<T> extends dagger.internal.Factory<T> {
}
