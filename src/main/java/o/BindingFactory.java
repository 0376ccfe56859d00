package o;

/**
 * Dagger's Factory (o.ObjectFactory) under the name that the events module's goal row factory
 * (o/PriorityGoalRowFactory) and the social command bundle's factory (o/BundleFactory) give it.
 */
public interface BindingFactory<T> extends ObjectFactory<T> {
}
