/*
 * Converts camel case to kebab case: a hyphen goes where a lower-case letter meets upper-case
 * letters, then everything is lower-cased, so "userId" becomes "user-id".
 */
package o;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

public final class CaseConverter {
   public static final String toKebabCase(String $this$toKebabCase) {
      Intrinsics.checkNotNullParameter($this$toKebabCase, "<this>");
      CharSequence sequence = $this$toKebabCase;
      String result = new Regex("([a-z])([A-Z]+)").replace(sequence, "$1-$2").toLowerCase();
      Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).toLowerCase()");
      return result;
   }
}
