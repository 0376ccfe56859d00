/*
 * Immutable triple of ints with value equality and Bundle conversion. toBundle writes the three
 * fields under the base-36 names of 0, 1 and 2. The restore lambda reads the same keys and uses 0
 * for any key that is missing.
 */
package o;

import android.os.Bundle;

public final class IntTriple implements BundleConvertible {
   public final int first;
   public final int second;
   public final int third;

   static {
      // Restores an instance from a bundle written by toBundle().
      BundleConvertible.Creator creator = bundle -> {
         int first = bundle.getInt(keyForField(0), 0);
         int second = bundle.getInt(keyForField(1), 0);
         int third = bundle.getInt(keyForField(2), 0);
         return new IntTriple(first, second, third);
      };
   }

   public IntTriple(int first, int second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(!(other instanceof IntTriple)) {
            return false;
         }

         IntTriple that = (IntTriple)other;
         boolean same;
         if(this.first == that.first && this.second == that.second && this.third == that.third) {
            same = true;
         } else {
            same = false;
         }

         result = same;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // 527 is 17 * 31. For (1, 2, 3) this gives (528 * 31 + 2) * 31 + 3 = 507473; large values
      // wrap on int overflow.
      return ((this.first + 527) * 31 + this.second) * 31 + this.third;
   }

   @Override
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putInt(keyForField(0), this.first);
      bundle.putInt(keyForField(1), this.second);
      bundle.putInt(keyForField(2), this.third);
      return bundle;
   }

   private static String keyForField(int field) {
      // Radix 36 turns 0, 1 and 2 into "0", "1" and "2".
      return Integer.toString(field, 36);
   }
}
