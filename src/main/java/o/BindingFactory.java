package o;

/**
 * Dagger's Factory (o.ObjectFactory), for the events module's goal row factory
 * (o/PriorityGoalRowFactory) and the social command bundle's factory (o/BundleFactory).
 */
public interface BindingFactory<T> extends ObjectFactory<T> {
}
