/*
 * Final subclass of BaseFocusHelper that declares no members of its own.
 */
package o;

public final class ChildActionHelper extends BaseFocusHelper {
}
