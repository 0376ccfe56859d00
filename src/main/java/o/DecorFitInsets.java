/*
 * Marker interface that adds no members of its own to setHasBackground.
 */
package o;

@SuppressWarnings({"WeakerAccess", "unused"})
public interface DecorFitInsets extends setHasBackground
{
}
