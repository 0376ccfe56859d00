/*
 * Adds a key type parameter K to RecordBase without declaring any members.
 */
package o;

public abstract class KeyedRecordBase<K, T> extends RecordBase<T> {
}
