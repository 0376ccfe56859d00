/*
 * A BaseSource subtype that declares no members of its own.
 */
package o;

public interface TitleSource extends BaseSource {
}
