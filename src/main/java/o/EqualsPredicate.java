package o;

/**
 * Tells whether two objects are equal (ObjectHelper.EqualsFunction).
 */
public interface EqualsPredicate {
    boolean isEqual(Object first, Object second);
}
