package o;

/**
 * Named only as a type: {@code o/ToolbarSource.toolbarFor} takes one.
 */
public interface MediaFormatInfo {
}
