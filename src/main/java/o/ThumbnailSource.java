/*
 * Holds a thumbnail's bytes and an integer format decoded from an encoded sequence, where element
 * 0 is the octet string and a second element, when the sequence has exactly two, overrides the
 * default format 12.
 */
package o;

public class ThumbnailSource extends EncodableObject {
   private byte[] thumbnailData;
   // 12 unless the sequence carries a second element
   private int format = 12;

   private ThumbnailSource(EncodedSequence sequence) {
      this.thumbnailData = OctetStringValue.getInstance(sequence.getObjectAt(0)).getOctets();
      if (sequence.size() == 2) {
         this.format = IntegerValue.getInstance(sequence.getObjectAt(1)).intValue();
      }

   }

   public static ThumbnailSource from(Object source) {
      if (source instanceof ThumbnailSource) {
         return (ThumbnailSource)source;
      } else {
         return source != null ? new ThumbnailSource(EncodedSequence.getInstance(source)) : null;
      }
   }

   @Override
   public EncodedPrimitive toPrimitive() {
      EncodableVector elements = new EncodableVector(2);
      elements.add(new ByteArrayDataSource(this.thumbnailData));
      // The format is written only when it differs from 12, so a decoded sequence that carried an
      // explicit 12 re-encodes with one element.
      if (this.format != 12) {
         elements.add(new IntegerValue(this.format));
      }

      return new SequenceElement(elements);
   }
}
