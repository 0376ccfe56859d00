/*
 * Dagger factory that builds a LocationKt from three injected providers. get() takes the first
 * dependency directly, wraps the other two providers as Lazy handles through
 * ScaleGestureDetectorCompat$Api19Impl.lazy, and passes all three to provideLocation.
 * provideLocation builds the result with MqttCodecModule.$values and throws a NullPointerException
 * with Dagger's standard message if that returns null.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.MqttCodecModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class hasVerticalAccuracy implements DaggerFactory {
    private final Provider<unregisterGnssStatusCallback> unregisterProvider;

    private final Provider<onStopped> stoppedProvider;

    private final Provider<LocationListenerCompat> lazyProvider;

    public hasVerticalAccuracy(Provider<onStopped> stoppedProvider, Provider<unregisterGnssStatusCallback> unregisterProvider, Provider<LocationListenerCompat> lazyProvider) {
        this.stoppedProvider = stoppedProvider;
        this.unregisterProvider = unregisterProvider;
        this.lazyProvider = lazyProvider;
    }

    /**
     * Each call asks the providers again, so any scoping comes from the providers, not this
     * factory.
     */
    public LocationKt get() {
        return provideLocation(this.stoppedProvider.get(), ScaleGestureDetectorCompat$Api19Impl.lazy(this.unregisterProvider), ScaleGestureDetectorCompat$Api19Impl.lazy(this.lazyProvider));
    }

    /**
     * Static factory equivalent to the constructor; the providers are stored as given.
     */
    public static hasVerticalAccuracy create(Provider<onStopped> stoppedProvider, Provider<unregisterGnssStatusCallback> unregisterProvider, Provider<LocationListenerCompat> lazyProvider) {
        return new hasVerticalAccuracy(stoppedProvider, unregisterProvider, lazyProvider);
    }

    public static LocationKt provideLocation(onStopped stopped, Lazy<unregisterGnssStatusCallback> unregisterLazy, Lazy<LocationListenerCompat> listenerLazy) {
        return dagger.internal.Preconditions.checkNotNull(MqttCodecModule.$values(stopped, unregisterLazy, listenerLazy), "Cannot return null from a non-@Nullable @Provides method");
    }

    // Untyped provider entry point; delegates to get().
    public Object provide() {
        return get();
    }
}
