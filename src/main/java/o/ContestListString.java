/*
 * Wraps one nullable String so it can be compared, hashed and printed as a value. Equality, hash
 * code and text all come only from that field, so two instances that hold equal strings, or that
 * both hold null, are interchangeable as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ContestListString {
   private String value;

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContestListString)) {
         return false;
      } else if (!Intrinsics.areEqual(this.value, ((ContestListString)other).value)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.value == null ? 0 : this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("__Contest_List_String_(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
