package o;

@Deprecated
public interface NoOpCompat extends Product.Factory {
    // Placeholder factory: configuration calls return itself, creation is unsupported.
    public static final NoOpCompat INSTANCE = new NoOpCompat() {
        // setOptions and setSettings ignore their argument and return this same instance, so
        // chained configuration calls still work.
        @Override
        public Product.Factory setOptions(FactoryOptions options) {
            return self();
        }

        @Override
        public Product.Factory setSettings(FactorySettings settings) {
            return instance();
        }

        @Override
        public int[] getSupportedTypes() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Product create(ProductSpec spec) {
            throw new UnsupportedOperationException();
        }

        public NoOpCompat instance() {
            return this;
        }

        public NoOpCompat self() {
            return this;
        }
    };
}
