/*
 * A Dagger factory that asks the NetworkModule for its addValues instance on each get and keeps no
 * cache of its own. checkNotNullFromProvides throws if the module returns null.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

public final class NetworkModuleRetrofitInputFactory implements DaggerFactory {
    private final NetworkModule networkModule;

    @Override
    public Object get() {
        return provideInstance();
    }

    public NetworkModuleRetrofitInputFactory(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    public addValues provideInstance() {
        return provide(this.networkModule);
    }

    public static NetworkModuleRetrofitInputFactory create(NetworkModule networkModule) {
        return new NetworkModuleRetrofitInputFactory(networkModule);
    }

    public static addValues provide(NetworkModule networkModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.values());
    }
}
