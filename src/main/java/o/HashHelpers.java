/*
 * Helpers for sizing hash tables. smear mixes a hash code so that its high bits affect its low
 * ones, while capacity and needsResize pick power-of-two tables kept below the load factor and
 * capped at 2^30.
 */
package o;

public final class HashHelpers {
   public static int smear(int hashCode) {
      return 461845907 * Integer.rotateLeft(hashCode * -862048943, 15);
   }

   public static int hash(Object value) {
      return smear(value == null ? 0 : value.hashCode());
   }

   public static int capacity(int expectedSize, double loadFactor) {
      expectedSize = Math.max(expectedSize, 2);
      int tableSize = Integer.highestOneBit(expectedSize);
      // Worked example at load factor 0.75: an expected size of 6 gives highestOneBit 4, and 6 >
      // 3, so the result is 8. Doubling past 2^30 overflows to a negative value, which falls back
      // to 2^30.
      if (expectedSize > (int)(loadFactor * (double)tableSize)) {
         expectedSize = tableSize << 1;
         if (expectedSize > 0) {
            return expectedSize;
         } else {
            return 1073741824;
         }
      } else {
         return tableSize;
      }
   }

   public static boolean needsResize(int size, int tableSize, double loadFactor) {
      boolean resize;
      if ((double)size > loadFactor * (double)tableSize && tableSize < 1073741824) {
         resize = true;
      } else {
         resize = false;
      }

      return resize;
   }
}
