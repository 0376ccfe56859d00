/*
 * Immutable two-value holder with value equality and component accessors, formatting its values as
 * text through Describer instances.
 */
package o;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements HigherKind<HigherKind<? extends Object, ? extends A>, B> {
   private final A first;
   private final B second;

   public Pair(A first, B second) {
      this.first = first;
      this.second = second;
   }

   public final A getFirst() {
      return this.first;
   }

   public final B getSecond() {
      return this.second;
   }

   public final A component1() {
      return this.first;
   }

   public final B component2() {
      return this.second;
   }

   /**
    * Builds "(" + first description + ", " + second description + ")", e.g. "(a, b)"; limit -1
    * means nothing is truncated.
    */
   public final String format(Describer<? super A> firstDescriber, Describer<? super B> secondDescriber) {
      Intrinsics.checkNotNull(firstDescriber, "SA");
      Intrinsics.checkNotNull(secondDescriber, "SB");
      return new StringBuilder("(")
              .append(CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{firstDescriber.describe(this.first),
              secondDescriber.describe(this.second)}), (CharSequence) ", ", "", "", -1, "...", null)).append(")").toString();
   }

   @Override
   public String toString() {
      // Both values are described with the default describer for any type.
      Describer.Defaults firstDefaults = Describer.DEFAULTS;
      Describer<Object> firstDescriber = Describer.Defaults.forAny();
      Describer.Defaults secondDefaults = Describer.DEFAULTS;
      return this.format(firstDescriber, Describer.Defaults.forAny());
   }

   @Override
   public boolean equals(Object other) {
      // True for the same instance, or for another Pair whose first and second values are both
      // equal by Intrinsics.areEqual, under which two nulls are equal.
      if (this != other) {
         if (other instanceof Pair) {
            Pair pair = (Pair) other;
            if (Intrinsics.areEqual(this.first, pair.first)
                    && Intrinsics.areEqual(this.second, pair.second)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   /**
    * Null components hash as 0; hashes 2 and 3 give 2 * 31 + 3 = 65.
    */
   @Override
   public int hashCode() {
      A first = this.first;
      int firstHash = first != null ? first.hashCode() : 0;
      B second = this.second;
      return firstHash * 31 + (second != null ? second.hashCode() : 0);
   }
}
