/*
 * Holds five storage limits that can only be made through the nested builder. Each builder setter
 * records one limit and returns the builder for chaining, and build checks that all five were
 * given before handing them to the private constructor. The built object exposes the limits
 * through package-private getters and prints them in toString; it has no setters, so its values
 * stay as built.
 */
package o;

/**
 * The value class behind StorageConfig and its builder; the builder refuses to build until every
 * limit is set.
 */
final class StorageConfigImpl extends StorageConfig {
    private final long maxStorageBytes;
    private final int maxItems;
    private final int batchSize;
    private final long maxAgeMillis;
    private final int bufferSize;

    /**
     * Private, so BuilderImpl.build is the only way in; its boxed arguments are unboxed at that
     * call, which is why build must reject every null first.
     */
    private StorageConfigImpl(long maxStorageBytes, int maxItems, int batchSize, long maxAgeMillis, int bufferSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxItems = maxItems;
        this.batchSize = batchSize;
        this.maxAgeMillis = maxAgeMillis;
        this.bufferSize = bufferSize;
    }

    @Override
    long maxStorageBytes() {
        return maxStorageBytes;
    }

    @Override
    int maxItems() {
        return maxItems;
    }

    @Override
    int batchSize() {
        return batchSize;
    }

    @Override
    long maxAgeMillis() {
        return maxAgeMillis;
    }

    @Override
    int bufferSize() {
        return bufferSize;
    }

    @Override
    public String toString() {
        return "StorageConfig{maxStorageBytes=" + maxStorageBytes + ", maxItems=" + maxItems
                + ", batchSize=" + batchSize + ", maxAgeMillis=" + maxAgeMillis + ", bufferSize=" + bufferSize + "}";
    }

    static final class BuilderImpl extends StorageConfig.Builder {
        /**
         * Boxed so that null means never set; a set value of 0 or a negative number is kept as it
         * is, since nothing checks ranges.
         */
        private Long maxStorageBytes;
        private Integer maxItems;
        private Integer batchSize;
        private Long maxAgeMillis;
        private Integer bufferSize;

        /**
         * Calling a setter again overwrites the earlier value, so the last call before build wins.
         */
        @Override
        StorageConfig.Builder maxStorageBytes(long bytes) {
            this.maxStorageBytes = bytes;
            return this;
        }

        @Override
        StorageConfig.Builder maxItems(int count) {
            this.maxItems = count;
            return this;
        }

        @Override
        StorageConfig.Builder batchSize(int size) {
            this.batchSize = size;
            return this;
        }

        @Override
        StorageConfig.Builder maxAgeMillis(long millis) {
            this.maxAgeMillis = millis;
            return this;
        }

        @Override
        StorageConfig.Builder bufferSize(int size) {
            this.bufferSize = size;
            return this;
        }

        @Override
        StorageConfig build() {
            // Collects the name of each unset limit with a leading space; for example, with only
            // maxItems and bufferSize unset the message reads "Missing required properties:
            // maxItems bufferSize".
            String missing = "";
            if (maxStorageBytes == null) {
                missing += " maxStorageBytes";
            }
            if (maxItems == null) {
                missing += " maxItems";
            }
            if (batchSize == null) {
                missing += " batchSize";
            }
            if (maxAgeMillis == null) {
                missing += " maxAgeMillis";
            }
            if (bufferSize == null) {
                missing += " bufferSize";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new StorageConfigImpl(maxStorageBytes, maxItems, batchSize, maxAgeMillis, bufferSize);
        }
    }
}
