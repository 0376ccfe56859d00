package common;

/**
 * Builds the CoreComponent. It takes no modules of its own.
 */
public final class DaggerCoreComponent implements CoreComponent {
    private DaggerCoreComponent() {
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
