/*
 * Single-method contract that subscribes to a given source.
 */
package o;

public abstract interface findFocusableViewInBounds
{
  public abstract void subscribe(setExclusive source);
}
