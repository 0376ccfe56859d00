package o;

/**
 * Tells whether two objects are equal (CheckedTextViewCompat$Api21Impl.EqualsFunction).
 */
public interface EqualsPredicate {
    boolean isEqual(Object first, Object second);
}
