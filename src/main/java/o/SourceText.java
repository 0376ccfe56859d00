/*
 * Immutable wrapper around a non-null source string, with equality and hashing based on that
 * string. The extra constructors supply an empty default.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SourceText {

  private final String src;

  public final String getSrc() {
    return this.src;
  }

  public SourceText(String src) {
    Intrinsics.checkNotNullParameter(src, "src");
    
    this.src = src;
  }

  // Bit 0 of defaultsMask selects the default (empty) source.
  public SourceText(String src, int defaultsMask) {
    // Example: mask 1 replaces src with the empty string, while mask 0 keeps src as passed.
    this((defaultsMask & 1) != 0 ? "" : src);
  }

  public SourceText() {
    // Passes mask 1, so the null argument becomes the empty string before the null check runs, and
    // no exception is thrown.
    this((String)null, 1);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SourceText)) {
      return false;
    } else {
      SourceText that = (SourceText)other;
      return !Intrinsics.areEqual(this.src, that.src) ? false : true;
    }
  }

  @Override
  public int hashCode() {
    return this.src.hashCode();
  }

  @Override
  public String toString() {
    String value = this.src;
    return "Src(src=" + value + ")";
  }
}
