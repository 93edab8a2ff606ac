/*
 * Wraps a long so that it compares and hashes by value: equals matches any LongValue holding the
 * same number, and Long.hashCode makes equal wrappers hash alike.
 */
package o;

public final class LongValue {
   private final long value;

   public LongValue(long value) {
      super();
      this.value = value;
   }

   public final long getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongValue)) {
         return false;
      } else {
         LongValue that = (LongValue)other;
         return this.value != that.value ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "_League_Id_Long_(value=" + this.value + ')';
   }
}
