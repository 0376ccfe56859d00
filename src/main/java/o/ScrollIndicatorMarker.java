/*
 * Declares no members of its own. It only extends MarkerTypes.BaseMarker as a distinct type.
 */
package o;

public interface ScrollIndicatorMarker extends MarkerTypes.BaseMarker {
}
