package core;

/** The row that core/DataRowResponse reads from its "data" field; named only as a type. */
public final class DataRow {
}
