package app;

/** The lite runtime's map field schema: what app.MapSchemaProvider falls back to; no file calls a member of it. */
final class FallbackMapSchema implements MapSchema {
}
