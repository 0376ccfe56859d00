/*
 * Immutable non-null String wrapper with value equality: equals compares value with another
 * TagValue, hashCode uses value's hash, and toString prints it under a label that differs from the
 * class name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TagValue {
   private final String value;

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TagValue) {
            TagValue tag = (TagValue)other;
            if(Intrinsics.areEqual((Object)this.value, (Object)tag.value)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("_Useridviewed_String(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }

   public TagValue(String value) {
      // A null value throws here, which is why hashCode can call value.hashCode() without a check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }
}
