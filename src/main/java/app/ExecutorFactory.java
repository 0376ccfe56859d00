/*
 * Supplies the container with the object returned by ExecutorsRegistrar.Instrument(); the
 * container passed in is not read.
 */
package app;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorFactory implements InstanceFactory {
    @Override // app.InstanceFactory
    public final Object newInstance(DependencyContainer container) {
        return ExecutorsRegistrar.Instrument();
    }
}
