/*
 * Single-argument callback whose accept may throw any checked exception.
 */
package o;

public abstract interface ThrowingConsumer<T>
{
  public abstract void accept(T value)
    throws Exception;
}
