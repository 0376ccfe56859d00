/*
 * Factory that ignores its container and returns ExecutorsRegistrar.values() as the instance.
 */
package o;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsProvider implements InstanceFactory {
    @Override
    public final Object create(InstanceContainer container) {
        return ExecutorsRegistrar.values();
    }
}
