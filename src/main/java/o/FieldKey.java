package o;

/**
 * The field that FieldWriter writes a value under; no member of it is called.
 */
public class FieldKey {
}
