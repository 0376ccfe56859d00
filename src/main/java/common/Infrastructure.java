package common;

/**
 * The platform pieces the network layer is built from.
 */
public interface Infrastructure {
    o.GuidelineReference getNetworkClientFactory();

    GraphQLClientProvider getGraphQLClientProvider();
}
