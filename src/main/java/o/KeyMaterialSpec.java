/*
 * KeySpec that holds key material as two short vectors, two short matrices, an int index array and
 * KeyContainer objects. The constructor sets them once and getters read them back; there are no
 * setters.
 */
package o;

import java.security.spec.KeySpec;

public class KeyMaterialSpec implements KeySpec {
   private short[] first1d;
   private int[] indices;
   private short[][] first2d;
   private KeyContainer[] containers;
   private short[] second1d;
   private short[][] second2d;

   public KeyMaterialSpec(short[][] first2d, short[] first1d, short[][] second2d, short[] second1d, int[] indices, KeyContainer[] containers) {
      // Arrays are stored as passed and getters return the same references, so a later change by
      // any holder shows through this spec.
      this.first2d = first2d;
      this.first1d = first1d;
      this.second2d = second2d;
      this.second1d = second1d;
      this.indices = indices;
      this.containers = containers;
   }

   public short[] getFirst1d() {
      return this.first1d;
   }

   public short[] getSecond1d() {
      return this.second1d;
   }

   public short[][] getFirst2d() {
      return this.first2d;
   }

   public int[] getIndices() {
      return this.indices;
   }

   public short[][] getSecond2d() {
      return this.second2d;
   }

   public KeyContainer[] getContainers() {
      return this.containers;
   }
}
