package o;

/**
 * The client of one URL that o/ProviderCache makes and keeps: it holds the URL and the factory of
 * the configuration it is made with.
 */
public class EndpointClient {
    final InstanceFactory<ClientConfig> configFactory;
    final String url;

    public EndpointClient(InstanceFactory<ClientConfig> configFactory, String url) {
        this.configFactory = configFactory;
        this.url = url;
    }
}
