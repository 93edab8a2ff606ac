/*
 * Wraps a single non-null string, with null rejected through Intrinsics. equals, hashCode and
 * toString all derive from that value, so instances with the same text are equal and hash alike.
 */
package support;

import kotlin.jvm.internal.Intrinsics;

public final class WalletName {
   private final String value;

   public WalletName(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof WalletName)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.value, ((WalletName)obj).value);
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // For value "x" the result is "_Wallet_Name_String_(value=x)".
      sb.append("_Wallet_Name_String_(value=");
      sb.append(this.value);
      sb.append(')');
      return sb.toString();
   }
}
