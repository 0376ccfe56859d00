/*
 * Guard helpers that throw when a condition, reference or index fails, and otherwise return
 * quietly or hand the checked value back. checkArgument throws IllegalArgumentException and
 * checkState throws IllegalStateException. The message overloads build their text with
 * Strings.lenientFormat only inside the failure branch, so formatting costs nothing while checks
 * pass. The index checks compare a value against a size and build their messages through the
 * private bad* helpers, which also reject a negative size.
 */
package o;

import com.google.common.base.Strings;

public final class Checks
{
    public static void checkArgument(final boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * String.valueOf turns a null message object into the text null rather than failing.
     */
    public static void checkArgument(final boolean b, final Object o) {
        if (!b) {
            throw new IllegalArgumentException(String.valueOf(o));
        }
    }
    
    /**
     * lenientFormat replaces each %s in order and appends any surplus arguments in square brackets
     * rather than throwing, so a mismatched template still yields the intended exception.
     */
    public static void checkArgument(final boolean b, final String s, final Object... array) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, array));
        }
    }
    
    /**
     * The primitive overloads let callers pass a char, int or long without boxing while the check
     * passes; boxing happens only in the failure branch.
     */
    public static void checkArgument(final boolean b, final String s, final char c) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, c));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final int i) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, i));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final long j) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, j));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final Object o) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, o));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final int i, final int j) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, i, j));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final long j, final long l) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, j, l));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final long j, final Object o) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, j, o));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final Object o, final Object o2) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, o, o2));
        }
    }
    
    public static void checkArgument(final boolean b, final String s, final Object o, final Object o2, final Object o3, final Object o4) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(s, o, o2, o3, o4));
        }
    }
    
    public static void checkState(final boolean b) {
        if (!b) {
            throw new IllegalStateException();
        }
    }
    
    public static void checkState(final boolean b, final Object o) {
        if (!b) {
            throw new IllegalStateException(String.valueOf(o));
        }
    }
    
    public static void checkState(final boolean b, final String s, final int i) {
        if (!b) {
            throw new IllegalStateException(Strings.lenientFormat(s, i));
        }
    }
    
    public static void checkState(final boolean b, final String s, final long j) {
        if (!b) {
            throw new IllegalStateException(Strings.lenientFormat(s, j));
        }
    }
    
    public static void checkState(final boolean b, final String s, final Object o) {
        if (!b) {
            throw new IllegalStateException(Strings.lenientFormat(s, o));
        }
    }
    
    public static void checkState(final boolean b, final String s, final Object o, final Object o2) {
        if (!b) {
            throw new IllegalStateException(Strings.lenientFormat(s, o, o2));
        }
    }
    
    /**
     * Returns t so the check can sit inside an assignment; the message object is turned into text
     * only when t is null.
     */
    public static <T> T checkNotNull(final T t, final Object o) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(o));
        }
        return t;
    }
    
    public static <T> T checkNotNull(final T t, final String s, final Object o) {
        if (t == null) {
            throw new NullPointerException(Strings.lenientFormat(s, o));
        }
        return t;
    }
    
    /**
     * An element index must lie in [0, size). For size 3, indexes 0 to 2 pass, and 3 fails with
     * "index (3) must be less than size (3)".
     */
    public static int checkElementIndex(final int n, final int n2) {
        return checkElementIndex(n, n2, "index");
    }
    
    public static int checkElementIndex(final int n, final int n2, final String s) {
        if (n < 0 || n >= n2) {
            throw new IndexOutOfBoundsException(badElementIndex(n, n2, s));
        }
        return n;
    }
    
    /**
     * The negative-index case is tested first. So checkElementIndex(-1, -5) reports the negative
     * index, while checkElementIndex(2, -5) throws IllegalArgumentException("negative size: -5")
     * from here instead of IndexOutOfBoundsException.
     */
    private static String badElementIndex(final int n, final int n2, final String s) {
        if (n < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", s, n);
        }
        if (n2 < 0) {
            final StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(n2);
            throw new IllegalArgumentException(sb.toString());
        }
        return Strings.lenientFormat("%s (%s) must be less than size (%s)", s, n, n2);
    }
    
    /**
     * A position index may equal the size because it marks a gap between elements. For size 3,
     * values 0 to 3 pass and 4 fails.
     */
    public static int checkPositionIndex(final int n, final int n2) {
        return checkPositionIndex(n, n2, "index");
    }
    
    public static int checkPositionIndex(final int n, final int n2, final String s) {
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(badPositionIndex(n, n2, s));
        }
        return n;
    }
    
    private static String badPositionIndex(final int n, final int n2, final String s) {
        if (n < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", s, n);
        }
        if (n2 < 0) {
            final StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(n2);
            throw new IllegalArgumentException(sb.toString());
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", s, n, n2);
    }
    
    /**
     * Requires 0 ≤ start ≤ end ≤ size. For (2, 1, 5) the start and end are each within the size,
     * so the message reports "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(final int n, final int i, final int j) {
        if (n < 0 || i < n || i > j) {
            throw new IndexOutOfBoundsException(badPositionIndexes(n, i, j));
        }
    }
    
    /**
     * Names the first bound that fails, testing start against size before end. So (7, 9, 5) gives
     * "start index (7) must not be greater than size (5)".
     */
    private static String badPositionIndexes(final int n, final int i, final int n2) {
        if (n < 0 || n > n2) {
            return badPositionIndex(n, n2, "start index");
        }
        if (i < 0 || i > n2) {
            return badPositionIndex(i, n2, "end index");
        }
        return Strings.lenientFormat("end index (%s) must not be less than start index (%s)", i, n);
    }
    
    // Returns the reference unchanged; no null check is made here.
    public static <T> T checkNotNull(final T t) {
        return t;
    }
}
