package app;

/** Protobuf's map field schema (package-private in protobuf), as app.MapSchemaProvider holds it. */
interface MapSchema {
}
