package o;

/**
 * Base of KeyedRecordBase; no member of it is called.
 */
public abstract class RecordBase<T> {
}
