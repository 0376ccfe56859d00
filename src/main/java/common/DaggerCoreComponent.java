package common;

/**
 * Builds the CoreComponent. It takes no modules of its own; the infrastructure builds the HTTP and
 * GraphQL clients.
 */
public final class DaggerCoreComponent implements CoreComponent {
    private final Infrastructure infrastructure = new Infrastructure() {
        @Override
        public o.GuidelineReference getNetworkClientFactory() {
            return o.GuidelineReference.INSTANCE;
        }

        @Override
        public GraphQLClientProvider getGraphQLClientProvider() {
            return new GraphQLClientProvider();
        }
    };

    private DaggerCoreComponent() {
    }

    @Override
    public Infrastructure getInfrastructure() {
        return infrastructure;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public CoreComponent build() {
            return new DaggerCoreComponent();
        }
    }
}
