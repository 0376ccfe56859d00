package o;

/**
 * A value that can be written as JSON.
 */
public interface JsonSerializable {
}
