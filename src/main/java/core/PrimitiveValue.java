/*
 * Wraps a single JSON boolean, number or string and converts it on demand to whatever type a
 * caller asks for, parsing strings when needed. Equality and hashing compare numbers by value
 * rather than by boxed class.
 */
package core;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class PrimitiveValue extends JsonNode {
  private final Object value;

  public PrimitiveValue(Boolean bool) {
    value = ValueChecks.requireNonNull(bool);
  }

  public PrimitiveValue(Number number) {
    value = ValueChecks.requireNonNull(number);
  }

  public PrimitiveValue(String string) {
    value = ValueChecks.requireNonNull(string);
  }

  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  @Override public boolean booleanValue() {
    return isBoolean() ? (Boolean) value : Boolean.parseBoolean(stringValue());
  }

  public boolean isNumber() {
    return value instanceof Number;
  }

  @Override public Number numberValue() {
    // A string is wrapped in gson's LazilyParsedNumber, which parses only when a numeric getter is
    // called; a boolean value fails the cast.
    return (value instanceof String) ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  public boolean isString() {
    return value instanceof String;
  }

  @Override public String stringValue() {
    if (isNumber()) {
      return numberValue().toString();
    }
    if (isBoolean()) {
      return ((Boolean) value).toString();
    }
    return (String) value;
  }

  @Override public double doubleValue() {
    // Strings are parsed, so "2.5" gives 2.5 while "abc" throws NumberFormatException; booleans
    // take the same path through "true" or "false".
    return isNumber() ? numberValue().doubleValue() : Double.parseDouble(stringValue());
  }

  @Override public long longValue() {
    return isNumber() ? numberValue().longValue() : Long.parseLong(stringValue());
  }

  @Override public int intValue() {
    return isNumber() ? numberValue().intValue() : Integer.parseInt(stringValue());
  }

  @Override public int hashCode() {
    if (value == null) {
      return 31;
    }
    long l;
    if (isIntegral(this)) {
      l = numberValue().longValue();
    } else if (value instanceof Number) {
      l = Double.doubleToLongBits(numberValue().doubleValue());
    } else {
      return value.hashCode();
    }
    // Folds 64 bits into 32 by XOR of the two halves, so a long of 5 hashes to 5.
    return (int) (l ^ (l >>> 32));
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    PrimitiveValue other = (PrimitiveValue) obj;
    if (value == null) {
      return other.value == null;
    }
    // Any two integral types compare as longs, so Integer 1 equals Long 1; Integer 1 and Double
    // 1.0 also match, through the double branch below.
    if (isIntegral(this) && isIntegral(other)) {
      return numberValue().longValue() == other.numberValue().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = numberValue().doubleValue();
      double b = other.numberValue().doubleValue();
      // NaN counts as equal to NaN here, though == alone says otherwise.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  private static boolean isIntegral(PrimitiveValue obj) {
    if (obj.value instanceof Number) {
      Number n = (Number) obj.value;
      return ((n instanceof BigInteger) || (n instanceof Long) || (n instanceof Integer)
          || (n instanceof Short) || (n instanceof Byte));
    }
    return false;
  }
}
