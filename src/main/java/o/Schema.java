package o;

/**
 * The event store's schema version that o/StorageModule provides: the served transport runtime's
 * SchemaManager.SCHEMA_VERSION (5), which is package-private there.
 */
final class Schema {
    static final int VERSION = 5;

    private Schema() {
    }
}
