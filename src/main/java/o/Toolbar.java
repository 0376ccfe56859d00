package o;

/**
 * The toolbar that {@code o/ToolbarSource} gives; named only as a type.
 */
public interface Toolbar {
}
