/*
 * Marker interface that joins the raw Collection type with CollectionMarker and adds no methods.
 */
package o;

import java.util.Collection;

public interface MatchCollection extends Collection, CollectionMarker {
}
