package o;

/**
 * The entry type of a protobuf map field, as o.FieldInfo holds it; named only as a type (no
 * member of it is called).
 */
final class MapEntryInfo {
}
