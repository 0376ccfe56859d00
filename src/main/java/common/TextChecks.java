/*
 * Reports whether a string is null or holds only characters at or below the space character. A
 * static facade delegates to a companion that trims both ends and checks whether anything remains.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class TextChecks {
    public static final Companion INSTANCE = new Companion((byte) 0);

    public static boolean isBlank(String text) {
        return Companion.isBlank(text);
    }

    public static final class Companion {
        private Companion() {
        }

        // True for null or a string made only of characters up to ' '.
        public static boolean isBlank(String text) {
            boolean blank = true;
            if (text != null) {
                CharSequence charSequence = text;
                int end = charSequence.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Two phases: first advance start past low characters, then, once a kept character
                // is found, walk end back from the right. The loop stops when the ends cross or
                // both ends hold kept characters. Example: "  a " stops with start 2 and end 2.
                while (start <= end) {
                    int index = startFound ? end : start;
                    boolean isSpace = Intrinsics.compare(charSequence.charAt(index), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isSpace) {
                        break;
                    } else {
                        end--;
                    }
                }
                // The trimmed part is empty only when start has passed end; for example, "  " ends
                // with start 2 and end 1, so the result is blank.
                if (((CharSequence) charSequence.subSequence(start, end + 1).toString()).length() != 0) {
                    blank = false;
                }
            }
            return blank;
        }

        /**
         * Marker-byte constructor that only delegates to the private one; INSTANCE is built
         * through it.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
