package common;

/**
 * What binds a statement's parameters for common.QueryStatement (a function of the statement);
 * named only as a type.
 */
public interface StatementBinder<T, R> {
}
