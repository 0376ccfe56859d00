/*
 * Statement interface that runs queries or updates by id, query text and parameter count, with a
 * binder that fills in the parameters.
 */
package common;

import java.io.Closeable;

public interface QueryStatement extends Closeable {
  QueryCursor executeQuery(Integer id, String query, int paramCount, StatementBinder<? super BoundStatement, BinderResult> binder);

  void executeUpdate(Integer id, String query, int paramCount, StatementBinder<? super BoundStatement, BinderResult> binder);

  StatementGroup.Handle getMetaData();

  StatementGroup.Handle getResultSet();

  public static final class DefaultArgs {
    /**
     * Fills in defaulted arguments. Bit 8 of defaultsMask marks the binder as omitted, so a mask
     * of 8 passes null and a mask of 0 keeps the given binder. Any non-null superTarget throws.
     */
    public static QueryCursor executeQuery(QueryStatement queryStatement, Integer id, String query, int paramCount, StatementBinder binder, int defaultsMask, Object superTarget) {
      if (superTarget != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeQuery");
      } else if ((defaultsMask & 8) != 0) {
        binder = null;
      }
      return queryStatement.executeQuery(id, query, paramCount, binder);
    }
  }
}
