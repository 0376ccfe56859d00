package o;

/**
 * What the plug-in base's network module provides first (o/getFinalWidth); named only as a type.
 */
public interface addValues {
}
