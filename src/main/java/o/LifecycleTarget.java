package o;

/** A target of a load of T that follows its screen's lifecycle (o/CallbackRegistry holds them). */
public interface LifecycleTarget<T> extends LifecycleCallback {
}
