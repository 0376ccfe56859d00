/*
 * Shared tables and check-digit helpers for one-dimensional barcode readers built on the ZXing
 * OneDReader. The static block fills the guard arrays and digit pattern arrays once, when the
 * class loads. computeChecksumDigit derives a weighted mod-10 check digit, and isValidChecksum
 * uses it to test a full digit string.
 */
package o;

import com.google.zxing.FormatException;

public abstract class UpcEanReaderBase extends com.google.zxing.oned.OneDReader
{
    static final int[] extendedGuard;
    static final int[][] lAndGPatterns;
    static final int[][] lPatterns;
    static final int[] middleGuard;
    static final int[] startGuard;
    
    static {
        startGuard = new int[] { 1, 1, 1 };
        middleGuard = new int[] { 1, 1, 1, 1, 1 };
        extendedGuard = new int[] { 1, 1, 1, 1, 1, 1 };
        lPatterns = new int[][] { { 3, 2, 1, 1 }, { 2, 2, 2, 1 }, { 2, 1, 2, 2 }, { 1, 4, 1, 1 }, { 1, 1, 3, 2 },
                { 1, 2, 3, 1 }, { 1, 1, 1, 4 }, { 1, 3, 1, 2 }, { 1, 2, 1, 3 }, { 3, 1, 1, 2 } };
        // Rows 0 to 9 are copied from lPatterns, and each of rows 10 to 19 is the matching row
        // reversed, so row 10 is {1, 1, 2, 3}.
        lAndGPatterns = new int[20][];
        System.arraycopy(UpcEanReaderBase.lPatterns, 0, UpcEanReaderBase.lAndGPatterns, 0, 10);
        // The second half holds the reversed patterns of the first half
        for (int i = 10; i < 20; ++i) {
            final int[] array = UpcEanReaderBase.lPatterns[i - 10];
            final int[] lAndGPattern = new int[array.length];
            for (int j = 0; j < array.length; ++j) {
                lAndGPattern[j] = array[array.length - j - 1];
            }
            UpcEanReaderBase.lAndGPatterns[i] = lAndGPattern;
        }
    }
    
    protected UpcEanReaderBase() {
        new DisplayManagerCompat();
    }
    
    /**
     * Digits at odd positions from the right (the last, the third from last, and so on) are
     * weighted 3 and the others 1. The check digit is what brings the sum up to a multiple of ten.
     * For "12345", (5+3+1)*3 + (4+2) = 33, and (1000 - 33) % 10 = 7. Any non-digit character
     * throws FormatException, and an empty sequence gives 0.
     */
    static int computeChecksumDigit(final CharSequence charSequence) throws FormatException {
        final int length = charSequence.length();
        int n = 0;
        int n2;
        for (int i = length - 1; i >= 0; i -= 2, n += n2) {
            n2 = charSequence.charAt(i) - '0';
            if (n2 < 0 || n2 > 9) {
                throw FormatException.getFormatInstance();
            }
        }
        int j = n * 3;
        int n3;
        for (int k = length - 2; k >= 0; k -= 2, j += n3) {
            n3 = charSequence.charAt(k) - '0';
            if (n3 < 0 || n3 > 9) {
                throw FormatException.getFormatInstance();
            }
        }
        return (1000 - j) % 10;
    }
    
    /**
     * Empty input returns false without computing anything. Otherwise the last character is the
     * check digit, and the characters before it must be digits or computeChecksumDigit throws. A
     * non-digit last character maps to -1 and simply fails the match.
     */
    static boolean isValidChecksum(final CharSequence charSequence) throws FormatException {
        final int length = charSequence.length();
        boolean b2;
        final boolean b = b2 = false;
        if (length != 0) {
            b2 = b;
            if (computeChecksumDigit(charSequence.subSequence(0, length - 1)) == Character.digit(charSequence.charAt(length - 1), 10)) {
                b2 = true;
            }
        }
        return b2;
    }
}
