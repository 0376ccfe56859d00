package common;

/**
 * What a common.StatementBinder gives back; named only as a type.
 */
public interface BinderResult {
}
