/*
 * Chooses the Data Matrix encodation mode for the text at a position by costing the characters
 * ahead in each of six modes, stopping as soon as one mode clearly wins or the message ends.
 * lookAhead is the entry point. lookAheadIntern keeps fractional codeword costs per mode,
 * findMinimums rounds them up and marks the cheapest, and the character predicates set each
 * character's cost. illegalCharacter always throws, for callers that meet a character their mode
 * cannot take.
 */
package o;

import java.util.Arrays;

/**
 * The Data Matrix encoder's rules that o.SixBitEncoder asks (ZXing's HighLevelEncoder, which keeps
 * them package-private): the look-ahead that picks the encodation mode for the characters ahead,
 * and the error for a character the mode can't encode.
 */
final class EncodationRules {
    /**
     * Mode ids double as indexes into the six-slot cost arrays, so their values 0 to 5 and their
     * order must stay as they are.
     */
    static final int ASCII = 0;
    static final int C40 = 1;
    static final int TEXT = 2;
    static final int X12 = 3;
    static final int EDIFACT = 4;
    static final int BASE256 = 5;

    private EncodationRules() {
    }

    /**
     * Wraps lookAheadIntern: staying in X12 or EDIFACT is allowed only if the next three or four
     * characters, or those still left, are all native to it; otherwise ASCII is chosen.
     */
    static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        int newMode = lookAheadIntern(msg, startpos, currentMode);
        if (currentMode == X12 && newMode == X12) {
            int endpos = Math.min(startpos + 3, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return ASCII;
                }
            }
        } else if (currentMode == EDIFACT && newMode == EDIFACT) {
            int endpos = Math.min(startpos + 4, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeEdifact(msg.charAt(i))) {
                    return ASCII;
                }
            }
        }
        return newMode;
    }

    private static int lookAheadIntern(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        // The current mode starts at zero cost, so leaving it has to pay back the head start that
        // the other modes carry.
        if (currentMode == ASCII) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }
        int charsProcessed = 0;
        byte[] mins = new byte[6];
        int[] intCharCounts = new int[6];
        while (true) {
            // At the message end, costs are rounded up and the cheapest is picked: ASCII wins any
            // tie it is in, the other modes win only when they alone are cheapest, and C40 is the
            // fallback.
            if ((startpos + charsProcessed) == msg.length()) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(intCharCounts, 0);
                int min = findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = getMinimumCount(mins);
                if (intCharCounts[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1) {
                    if (mins[BASE256] > 0) {
                        return BASE256;
                    }
                    if (mins[EDIFACT] > 0) {
                        return EDIFACT;
                    }
                    if (mins[TEXT] > 0) {
                        return TEXT;
                    }
                    if (mins[X12] > 0) {
                        return X12;
                    }
                }
                return C40;
            }

            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;

            // Digits cost half a codeword in ASCII, so two digits share one; any other character
            // first rounds up a pending half, e.g. 0.5 becomes 1, then adds 1, or 2 for 128 to
            // 255.
            if (isDigit(c)) {
                charCounts[ASCII] += 0.5f;
            } else if (isExtendedAscii(c)) {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII] += 2.0f;
            } else {
                charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
                charCounts[ASCII]++;
            }

            // Chars above 255 land in the last branch of each mode, as they are neither native nor
            // extended.
            if (isNativeC40(c)) {
                charCounts[C40] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[C40] += 8.0f / 3.0f;
            } else {
                charCounts[C40] += 4.0f / 3.0f;
            }

            if (isNativeText(c)) {
                charCounts[TEXT] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[TEXT] += 8.0f / 3.0f;
            } else {
                charCounts[TEXT] += 4.0f / 3.0f;
            }

            if (isNativeX12(c)) {
                charCounts[X12] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[X12] += 13.0f / 3.0f;
            } else {
                charCounts[X12] += 10.0f / 3.0f;
            }

            if (isNativeEdifact(c)) {
                charCounts[EDIFACT] += 3.0f / 4.0f;
            } else if (isExtendedAscii(c)) {
                charCounts[EDIFACT] += 17.0f / 4.0f;
            } else {
                charCounts[EDIFACT] += 13.0f / 4.0f;
            }

            charCounts[BASE256]++;

            // Decisions start after four characters. Worked case from ASCII with 1234: ASCII costs
            // 2, C40, TEXT and X12 cost 1+8/3, rounding to 4, EDIFACT 1+3=4 and BASE256 5.25,
            // rounding to 6; ASCII is below all of them and wins.
            if (charsProcessed >= 4) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(intCharCounts, 0);
                findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);

                if (intCharCounts[ASCII] < min(intCharCounts[BASE256], intCharCounts[C40], intCharCounts[TEXT], intCharCounts[X12], intCharCounts[EDIFACT])) {
                    return ASCII;
                }
                // BASE256 wins if it beats ASCII outright or beats each text mode by two or more;
                // each later mode must beat all the others by two or more.
                if (intCharCounts[BASE256] < intCharCounts[ASCII]
                        || intCharCounts[BASE256] + 1 < min(intCharCounts[C40], intCharCounts[TEXT], intCharCounts[X12], intCharCounts[EDIFACT])) {
                    return BASE256;
                }
                if (intCharCounts[EDIFACT] + 1 < min(intCharCounts[BASE256], intCharCounts[C40], intCharCounts[TEXT], intCharCounts[X12], intCharCounts[ASCII])) {
                    return EDIFACT;
                }
                if (intCharCounts[TEXT] + 1 < min(intCharCounts[BASE256], intCharCounts[C40], intCharCounts[EDIFACT], intCharCounts[X12], intCharCounts[ASCII])) {
                    return TEXT;
                }
                if (intCharCounts[X12] + 1 < min(intCharCounts[BASE256], intCharCounts[C40], intCharCounts[EDIFACT], intCharCounts[TEXT], intCharCounts[ASCII])) {
                    return X12;
                }
                // C40 is compared here without X12. On a tie with X12, the text that follows is
                // scanned: an X12 separator before any non-X12 char picks X12, otherwise C40. If
                // C40 costs more than X12, reading continues.
                if (intCharCounts[C40] + 1 < min(intCharCounts[ASCII], intCharCounts[BASE256], intCharCounts[EDIFACT], intCharCounts[TEXT])) {
                    if (intCharCounts[C40] < intCharCounts[X12]) {
                        return C40;
                    }
                    if (intCharCounts[C40] == intCharCounts[X12]) {
                        int p = startpos + charsProcessed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    private static int min(int f1, int f2, int f3, int f4, int f5) {
        return Math.min(min(f1, f2, f3, f4), f5);
    }

    private static int min(int f1, int f2, int f3, int f4) {
        return Math.min(f1, Math.min(f2, Math.min(f3, f4)));
    }

    /**
     * Stores each rounded cost in intCharCounts and counts in mins how many modes share the
     * lowest; mins is reset whenever a lower cost shows up, so callers pass it zeroed, e.g.
     * {2,4,4,4,4,6} gives min 2 with only mins[ASCII] set.
     */
    private static int findMinimums(float[] charCounts, int[] intCharCounts, int min, byte[] mins) {
        for (int i = 0; i < 6; i++) {
            int current = (intCharCounts[i] = (int) Math.ceil(charCounts[i]));
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static int getMinimumCount(byte[] mins) {
        int minCount = 0;
        for (int i = 0; i < 6; i++) {
            minCount += mins[i];
        }
        return minCount;
    }

    private static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    private static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    private static boolean isNativeC40(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || (ch == ' ') || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isX12TermSep(char ch) {
        return (ch == '\r') || (ch == '*') || (ch == '>');
    }

    private static boolean isNativeEdifact(char ch) {
        return ch >= ' ' && ch <= '^';
    }

    /**
     * Always throws; the hex is zero-padded to four digits, e.g. 0x7 shows as 0007, and a char
     * never needs more than four.
     */
    static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }
}
