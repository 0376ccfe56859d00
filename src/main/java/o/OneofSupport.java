package o;

/**
 * Protobuf's oneof groups: o.FieldInfo holds the group a field belongs to, named only as a type
 * (no member of it is called).
 */
final class OneofSupport {
    private OneofSupport() {
    }

    static final class OneofInfo {
    }
}
