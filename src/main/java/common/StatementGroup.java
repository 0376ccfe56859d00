package common;

/**
 * A group of statements; its handle is what common.QueryStatement gives for its metadata and
 * result set, named only as a type.
 */
public interface StatementGroup {
    interface Handle {
    }
}
