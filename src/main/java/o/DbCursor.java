package o;

/**
 * A database query's rows, read one at a time; a NULL column reads as null.
 */
public interface DbCursor {
    boolean next();

    String getString(int index);

    Long getLong(int index);

    void close();
}
