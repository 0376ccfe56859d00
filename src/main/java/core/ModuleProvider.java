/*
 * InstanceProvider whose get, provideInstance and provide all end in a call to the module's
 * ah$b(). That method runs on every request, and nothing is cached. Its result goes to
 * Preconditions.checkNotNull with a message for the null case.
 */
package core;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import common.Preconditions;

public final class ModuleProvider implements InstanceProvider {
    private final FirebasePerformanceModule module;

    public ModuleProvider(FirebasePerformanceModule module) {
        this.module = module;
    }

    /**
     * Each call goes back to the module, so repeated calls may return different objects.
     */
    public ModuleComponent provideInstance() {
        return provide(this.module);
    }

    public static ModuleProvider create(FirebasePerformanceModule module) {
        return new ModuleProvider(module);
    }

    public static ModuleComponent provide(FirebasePerformanceModule module) {
        return Preconditions.checkNotNull(module.ah$b(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideInstance();
    }
}
