/*
 * Holds four Boolean constants, each copied from the one before, so all four refer to the same
 * Boolean.FALSE object.
 */
package o;

public final class DefaultFlags {
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
    public static final Boolean FLAG_COPY_ONE = DEFAULT_FLAG;
    public static final Boolean FLAG_COPY_TWO = FLAG_COPY_ONE;
    public static final Boolean FLAG_COPY_THREE = FLAG_COPY_TWO;
}
