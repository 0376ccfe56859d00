/*
 * Factory that builds a GpsStatusTransport from a session and two transport providers. get fetches
 * the session at once but passes the two transport providers as Lazy handles rather than
 * instances. provide hands all three to MqttCodecModule.Instrument and rejects a null result.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.MqttCodecModule;

import dagger.Lazy;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GpsStatusTransportFactory implements ProvisionFactory {
    private final Provider<TransportSession> sessionProvider;
    private final Provider<PreRGnssStatusTransport> preRTransportProvider;
    private final Provider<GpsStatusTransportListener> gpsTransportProvider;

    public GpsStatusTransportFactory(Provider<TransportSession> sessionProvider, Provider<PreRGnssStatusTransport> preRTransportProvider, Provider<GpsStatusTransportListener> gpsTransportProvider) {
        this.sessionProvider = sessionProvider;
        this.preRTransportProvider = preRTransportProvider;
        this.gpsTransportProvider = gpsTransportProvider;
    }

    @Override
    public GpsStatusTransport get() {
        // A new session is requested from its provider on each get call.
        return provide(this.sessionProvider.get(), LazyProviders.lazy(this.preRTransportProvider), LazyProviders.lazy(this.gpsTransportProvider));
    }

    public static GpsStatusTransportFactory create(Provider<TransportSession> sessionProvider, Provider<PreRGnssStatusTransport> preRTransportProvider, Provider<GpsStatusTransportListener> gpsTransportProvider) {
        return new GpsStatusTransportFactory(sessionProvider, preRTransportProvider, gpsTransportProvider);
    }

    public static GpsStatusTransport provide(TransportSession sessionProvider, Lazy<PreRGnssStatusTransport> lazy, Lazy<GpsStatusTransportListener> lazy2) {
        // A null result from Instrument throws NullPointerException with this message.
        return Preconditions.checkNotNull(MqttCodecModule.Instrument(sessionProvider, lazy, lazy2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
