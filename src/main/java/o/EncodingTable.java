package o;

/**
 * Base of the tables of encoded values.
 */
public abstract class EncodingTable {
}
