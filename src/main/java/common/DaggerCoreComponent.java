package common;

/**
 * Builds the CoreComponent. It takes no modules of its own; the infrastructure has no parts to
 * set up yet.
 */
public final class DaggerCoreComponent implements CoreComponent {
    private final Infrastructure infrastructure = new Infrastructure() {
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
