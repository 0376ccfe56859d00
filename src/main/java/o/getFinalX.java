package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Factory for IApi that gives the module a lazy handle on getPopExitAnim.
 */
public final class getFinalX implements setQuickScaleEnabled {
    private final NetworkModule networkModule;
    private final Provider<getPopExitAnim> provider;

    @Override
    public Object get() {
        return getApi();
    }

    public getFinalX(NetworkModule networkModule, Provider<getPopExitAnim> provider) {
        this.networkModule = networkModule;
        this.provider = provider;
    }

    public IApi getApi() {
        // Because the module receives a Lazy, getPopExitAnim is only obtained when the module
        // first asks for it.
        return create(this.networkModule, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(this.provider));
    }

    public static getFinalX create(NetworkModule networkModule, Provider<getPopExitAnim> provider) {
        return new getFinalX(networkModule, provider);
    }

    /**
     * This overload returns the IApi itself, while the Provider overload returns a factory.
     */
    public static IApi create(NetworkModule networkModule, Lazy<getPopExitAnim> lazy) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.valueOf(lazy));
    }
}
