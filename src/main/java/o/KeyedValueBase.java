/*
 * Abstract subtype of ValueBase that adds a type parameter K but no members.
 */
package o;

public abstract class KeyedValueBase<K, T> extends ValueBase<T>
{
}
