package o;

/**
 * Named as a type by SerializerRegistry; no member of it is called.
 */
public interface DeserializerProvider<T> {
}
