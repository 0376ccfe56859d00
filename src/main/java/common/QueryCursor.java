package common;

/**
 * The rows that common.QueryStatement's query gives; named only as a type.
 */
public interface QueryCursor {
}
