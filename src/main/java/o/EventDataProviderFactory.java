/*
 * Factory that obtains an IEventDataProvider from the network module. provideInstance and get both
 * delegate to the static provide, which needs nothing but the module.
 */
package o;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.IEventDataProvider;

public final class EventDataProviderFactory implements InstanceFactory {
    private final NetworkModule module;

    @Override // common.InstanceFactory
    public Object provideInstance() {
        return get();
    }

    public EventDataProviderFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public IEventDataProvider get() {
        return provide(this.module);
    }

    public static EventDataProviderFactory create(NetworkModule networkModule) {
        return new EventDataProviderFactory(networkModule);
    }

    public static IEventDataProvider provide(NetworkModule networkModule) {
        // A null result from the module raises a NullPointerException here instead of being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideEventDataProvider());
    }
}
