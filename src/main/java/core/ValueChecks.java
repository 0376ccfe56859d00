package core;

/** The null check of core/PrimitiveValue (Gson's $Gson$Preconditions.checkNotNull). */
final class ValueChecks {
  private ValueChecks() {
  }

  static <T> T requireNonNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
