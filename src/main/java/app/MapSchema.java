package app;

/** Protobuf's map field schema (package-private in protobuf), as app.MapSchemaProvider holds it; no file calls a member of it. */
interface MapSchema {
}
