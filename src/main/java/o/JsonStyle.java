package o;

/**
 * How JSON text is laid out when written.
 */
public interface JsonStyle {
}
