package app;

/** The lite runtime's map field schema: what app.MapSchemaProvider falls back to. */
final class FallbackMapSchema implements MapSchema {
}
