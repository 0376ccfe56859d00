package app;

/**
 * Holds the {@link MapSchema} implementations: one loaded by reflection and a fallback.
 */
final class MapSchemaProvider {

    /**
     * Returns the schema loaded by reflection, or null if it could not be loaded.
     */
    static MapSchema getPrimary() {
        return primary;
    }

    /**
     * Returns the fallback schema.
     */
    static MapSchema getFallback() {
        return fallback;
    }

    private static final MapSchema primary = createPrimary();
    private static final MapSchema fallback = new FallbackMapSchema();

    /**
     * Instantiates the full-runtime schema by reflection; returns null if that fails.
     */
    private static MapSchema createPrimary() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
