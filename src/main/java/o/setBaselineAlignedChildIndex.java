/*
 * Maintains a random ordering of the indices 0 to n-1 that can be walked forward and backward and
 * rebuilt after inserting or removing an index range. InstrumentAction keeps the order in $values
 * and its inverse in valueOf, so first, last, next and previous lookups are direct array reads.
 * Each change builds a new instance seeded from this instance's Random, leaving the current order
 * untouched.
 */
package o;

import java.util.Arrays;
import java.util.Random;

public interface setBaselineAlignedChildIndex {
   setBaselineAlignedChildIndex Instrument(int insertionIndex, int insertionCount);

   setBaselineAlignedChildIndex valueOf(int fromIndex, int toIndex);

   setBaselineAlignedChildIndex InstrumentAction();

   int values();

   int values(int index);

   int valueOf(int index);

   int Instrument();

   int $values();

   public static class InstrumentAction implements setBaselineAlignedChildIndex {
      /**
       * Order array: position to index.
       */
      private final int[] $values;
      private final Random values;
      /**
       * Inverse of $values: index to position in the order.
       */
      private final int[] valueOf;

      public InstrumentAction(int length) {
         this(length, new Random());
      }

      private InstrumentAction(int length, Random random) {
         this(Instrument(length, random), random);
      }

      private InstrumentAction(int[] shuffled, Random random) {
         this.$values = shuffled;
         this.values = random;
         this.valueOf = new int[shuffled.length];

         // Requires shuffled to be a permutation of 0 to length-1, otherwise entries collide or go
         // out of bounds.
         for(int i = 0; i < shuffled.length; ++i) {
            this.valueOf[shuffled[i]] = i;
         }

      }

      @Override
      public int values() {
         return this.$values.length;
      }

      @Override
      public int values(int index) {
         // Next index in the order, or -1 after the last; with order [2,0,1], values(2) gives 0
         // and values(1) gives -1.
         int position = this.valueOf[index] + 1;
         int[] order = this.$values;
         return position < order.length ? order[position] : -1;
      }

      @Override
      public int valueOf(int index) {
         // Previous index in the order, or -1 before the first.
         int position = this.valueOf[index] - 1;
         return position >= 0 ? this.$values[position] : -1;
      }

      @Override
      public int Instrument() {
         int[] order = this.$values;
         // Returns -1 when the order is empty.
         return order.length > 0 ? order[order.length - 1] : -1;
      }

      @Override
      public int $values() {
         int[] order = this.$values;
         return order.length > 0 ? order[0] : -1;
      }

      @Override
      public setBaselineAlignedChildIndex Instrument(int insertionIndex, int insertionCount) {
         int[] insertionPoints = new int[insertionCount];
         int[] insertionValues = new int[insertionCount];

         // Picks a random gap (0 to length) for each new index and shuffles the new indices
         // insertionIndex to insertionIndex+insertionCount-1 inside-out.
         for(int i = 0; i < insertionCount; ++i) {
            insertionPoints[i] = this.values.nextInt(this.$values.length + 1);
            int swapIndex = this.values.nextInt(i + 1);
            insertionValues[i] = insertionValues[swapIndex];
            insertionValues[swapIndex] = i + insertionIndex;
         }

         // Sorting lets the merge below consume insertion points in step with the old positions;
         // equal points place several new indices in the same gap.
         Arrays.sort(insertionPoints);
         int[] newOrder = new int[this.$values.length + insertionCount];
         int insertedCount = 0;
         int oldPosition = 0;

         // e.g. order [1,0], insertionIndex 1, count 1, point 1: old 1 shifts to 2, then new 1,
         // then 0, giving [2,1,0].
         for(int position = 0; position < this.$values.length + insertionCount; ++position) {
            if (insertedCount < insertionCount && oldPosition == insertionPoints[insertedCount]) {
               newOrder[position] = insertionValues[insertedCount++];
            } else {
               int value = this.$values[oldPosition++];
               newOrder[position] = value;
               // Existing indices at or above insertionIndex move up by insertionCount to make
               // room.
               if (value >= insertionIndex) {
                  newOrder[position] = value + insertionCount;
               }
            }
         }

         // Seeding from nextLong advances this instance's Random.
         return new InstrumentAction(newOrder, new Random(this.values.nextLong()));
      }

      @Override
      public setBaselineAlignedChildIndex valueOf(int fromIndex, int toIndex) {
         // Removes indices fromIndex to toIndex-1; e.g. order [3,0,2,1] with range 1 to 3 drops 2
         // and 1 and shifts 3 down to 1, giving [1,0].
         int removedCount = toIndex - fromIndex;
         int[] newOrder = new int[this.$values.length - removedCount];
         int position = 0;

         for(int skipped = 0; position < this.$values.length; ++position) {
            int value = this.$values[position];
            if (value >= fromIndex && value < fromIndex + removedCount) {
               ++skipped;
            } else {
               if (value >= fromIndex + removedCount) {
                  value -= removedCount;
               }

               newOrder[position - skipped] = value;
            }
         }

         return new InstrumentAction(newOrder, new Random(this.values.nextLong()));
      }

      @Override
      public setBaselineAlignedChildIndex InstrumentAction() {
         // Same as a fresh instance of length 0.
         return new InstrumentAction(0, new Random(this.values.nextLong()));
      }

      private static int[] Instrument(int length, Random random) {
         int[] order = new int[length];

         for(int i = 0; i < length; ++i) {
            // Inside-out Fisher-Yates: i goes into a random slot from 0 to i and the value it
            // displaces moves to slot i.
            int swapIndex = random.nextInt(i + 1);
            order[i] = order[swapIndex];
            order[swapIndex] = i;
         }

         return order;
      }
   }
}
