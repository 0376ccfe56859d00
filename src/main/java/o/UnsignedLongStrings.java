/*
 * String helpers that join CharSequences with a delimiter and print a long as an unsigned 64-bit
 * value in a given radix. toUnsignedString and formatUnsigned use the same algorithm, the decimal
 * wrappers call them with radix 10, and unsupported always throws.
 */
package o;

import java.util.Iterator;

public final class UnsignedLongStrings {
  public static String joinToString(CharSequence delimiter, Iterable strings) {
    // A null delimiter throws. An empty iterable gives an empty string, and each element must be a
    // CharSequence or the cast fails.
    if (delimiter == null) {
      throw new NullPointerException("delimiter");
    }

    StringBuilder builder = new StringBuilder();

    Iterator iterator = strings.iterator();
    if (iterator.hasNext()) {
      builder.append((CharSequence) iterator.next());

      while (iterator.hasNext()) {
        builder.append(delimiter);
        builder.append((CharSequence) iterator.next());
      }
    }

    return builder.toString();
  }

  @SuppressWarnings("SameParameterValue")
  public static String toUnsignedString(long number, int radix) {
    if (number == 0) {
      return "0";
    } else if (number > 0) {
      return Long.toString(number, radix);
    } else {
      if (!((radix >= 2) && (radix <= 36))) {
        radix = 10;
      }

      // 64 chars fit the longest output, which is a full 64-bit value in radix 2.
      char[] buffer = new char[64];

      int i = 64;
      int mask = radix - 1;
      // For a power-of-two radix, each digit is the low bits under mask, and an unsigned shift
      // then drops them; radix 16 uses mask 15 and shift 4.
      if ((radix & mask) == 0) {
        int shift = Integer.numberOfTrailingZeros(radix);
        do {
          buffer[--i] = Character.forDigit((int) number & mask, radix);
          number >>>= shift;
        } while (number != 0);
      } else {
        long base = radix;
        // The first division must be unsigned. For an even radix, halving both sides gives the
        // same floor, and the quotient after it is positive, so signed % and / suffice. Example:
        // -1 in radix 10 prints 18446744073709551615.
        long quotientUnsigned = (radix & 1) == 0
            ? (number >>> 1) / (base >>> 1)
            : Long.divideUnsigned(number, base);
        long remainder = number - quotientUnsigned * base;
        buffer[--i] = Character.forDigit((int) remainder, radix);
        number = quotientUnsigned;
        while (number > 0) {
          buffer[--i] = Character.forDigit((int) (number % base), radix);
          number /= base;
        }
      }

      return new String(buffer, i, 64 - i);
    }
  }

  public static String toUnsignedString(long number) {
    return toUnsignedString(number, 10);
  }

  @SuppressWarnings("SameParameterValue")
  public static String formatUnsigned(long number, int radix) {
    if (number == 0) {
      return "0";
    }
    if (number > 0) {
      return Long.toString(number, radix);
    }

    if (radix < 2 || radix > 36) {
      radix = 10;
    }

    char[] buffer = new char[64];
    int i = 64;

    int mask = radix - 1;
    if ((radix & mask) == 0) {
      int shift = Integer.numberOfTrailingZeros(radix);
      do {
        buffer[--i] = Character.forDigit((int) number & mask, radix);
        number >>>= shift;
      } while (number != 0);
    } else {
      long divisor = radix;
      long quotient = (radix & 1) == 0
          ? (number >>> 1) / (divisor >>> 1)
          : Long.divideUnsigned(number, divisor);
      long rem = number - quotient * divisor;

      buffer[--i] = Character.forDigit((int) rem, radix);
      number = quotient;

      while (number > 0) {
        buffer[--i] = Character.forDigit((int) (number % divisor), radix);
        number /= divisor;
      }
    }

    return new String(buffer, i, 64 - i);
  }

  public static String formatUnsignedDecimal(long number) {
    return formatUnsigned(number, 10);
  }

  public static NoSuchMethodError unsupported() {
    throw new NoSuchMethodError();
  }

  public static String toUnsignedStringDecimal(long i) {
    return toUnsignedString(i, 10);
  }
}
