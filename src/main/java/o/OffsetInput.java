/*
 * Forwards to another positioned input but reports read, peek and total positions minus a fixed
 * offset, so callers see positions relative to that point.
 */
package o;

final class OffsetInput extends ForwardingInput {
   private final long offset;

   public OffsetInput(PositionedInput input, long offset) {
      super(input);
      boolean valid;
      // The inner read position must already be at or past the offset, so the shifted read
      // position starts non-negative.
      if (input.getReadPosition() >= offset) {
         valid = true;
      } else {
         valid = false;
      }

      ArgumentChecks.checkArgument(valid);
      this.offset = offset;
   }

   @Override
   public long getReadPosition() {
      return super.getReadPosition() - this.offset;
   }

   @Override
   public long getPeekPosition() {
      return super.getPeekPosition() - this.offset;
   }

   @Override
   public long getTotalLength() {
      return super.getTotalLength() - this.offset;
   }
}
