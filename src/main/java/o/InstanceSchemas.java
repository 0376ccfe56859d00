/*
 * Holds two schema-producing strategies as static singletons, created once when the class is
 * initialized. One is instantiated reflectively by class name and is null if that fails for any
 * reason; the other is constructed directly, and the getters return them unchanged.
 */
package o;

final class InstanceSchemas {
    private static final TypefaceCompatBaseImpl$StyleExtractor fullSchema = loadFullSchema();
    private static final TypefaceCompatBaseImpl$StyleExtractor liteSchema = new TypefaceCompatUtil();

    static TypefaceCompatBaseImpl$StyleExtractor getFullSchema() {
        return fullSchema;
    }

    static TypefaceCompatBaseImpl$StyleExtractor getLiteSchema() {
        return liteSchema;
    }

    // Returns null when the full runtime is not on the class path
    private static TypefaceCompatBaseImpl$StyleExtractor loadFullSchema() {
        try {
            return (TypefaceCompatBaseImpl$StyleExtractor) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
