package common;

/**
 * The statement whose parameters a common.StatementBinder binds; named only as a type.
 */
public interface BoundStatement {
}
