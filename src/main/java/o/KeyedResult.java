package o;

/**
 * What an {@code o.Mapper} gives ({@code o/MappingFunction} casts a {@code KeyedValue} to it); named
 * only as a type.
 */
public interface KeyedResult {
}
