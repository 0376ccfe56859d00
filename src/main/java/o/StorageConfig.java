/*
 * Describes storage limits through abstract getters, built via builder(), which returns
 * StorageConfigImpl's builder. DEFAULT allows 10485760 bytes (10 MiB), 200 items, a batch size of
 * 10000, a maximum age of 604800000 ms (seven days) and a buffer size of 81920.
 */
package o;

abstract class StorageConfig {
    static final StorageConfig DEFAULT = builder().maxStorageBytes(10485760L).maxItems(200).batchSize(10000).maxAgeMillis(604800000L).bufferSize(81920).build();

    abstract int batchSize();

    abstract int bufferSize();

    abstract int maxItems();

    abstract long maxAgeMillis();

    abstract long maxStorageBytes();

    abstract static class Builder {
        abstract StorageConfig build();

        abstract Builder batchSize(int size);

        abstract Builder bufferSize(int size);

        abstract Builder maxAgeMillis(long millis);

        abstract Builder maxItems(int count);

        abstract Builder maxStorageBytes(long bytes);
    }

    static Builder builder() {
        return new StorageConfigImpl.BuilderImpl();
    }
}
