package common;

/**
 * The platform pieces the network layer is built from.
 */
public interface Infrastructure {
    NetworkClientFactory getNetworkClientFactory();

    GraphQLClientProvider getGraphQLClientProvider();
}
