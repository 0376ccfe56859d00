/*
 * A Dagger factory that takes the Context from ServiceModule.InstrumentAction on each get and does
 * no caching itself; the component's DoubleCheck wrapper supplies the single instance.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.di.ServiceModule;

public final class ServiceModuleContextFactory implements DaggerFactory {
    private final ServiceModule serviceModule;

    @Override
    public Object get() {
        return getContext();
    }

    public ServiceModuleContextFactory(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    public Context getContext() {
        return provideContext(this.serviceModule);
    }

    public static ServiceModuleContextFactory create(ServiceModule serviceModule) {
        return new ServiceModuleContextFactory(serviceModule);
    }

    public static Context provideContext(ServiceModule serviceModule) {
        // Throws instead of returning null if the module gives no Context.
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.InstrumentAction());
    }
}
