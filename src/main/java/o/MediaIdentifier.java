/*
 * Marker subtype of BaseIdentifier that adds no members of its own.
 */
package o;

public interface MediaIdentifier extends BaseIdentifier {

}
