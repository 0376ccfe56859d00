/*
 * Abstract list subclass that passes its capacity straight to BaseList.
 */
package o;

abstract class BoundedList<E>
  extends BaseList<E>
{
  BoundedList(int capacity)
  {
    super(capacity);
  }
}
