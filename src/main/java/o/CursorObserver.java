/*
 * A final subclass of BaseCursorObserver that adds no members of its own.
 */
package o;

public final class CursorObserver extends BaseCursorObserver
{
}
