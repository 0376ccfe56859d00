/*
 * Abstract FlowSource that requires subclasses to implement subscribeActual for a consumer of
 * CancellableResource.
 */
package app;

public abstract class SourceBase<T> extends FlowSource<T> {
    public abstract void subscribeActual(ValueConsumer<? super CancellableResource> consumer);
}
