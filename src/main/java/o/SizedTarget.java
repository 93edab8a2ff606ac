/*
 * Target base that gives size callbacks the fixed width and height set at construction; the
 * no-argument form stores Integer.MIN_VALUE for both.
 */
package o;

@Deprecated
public abstract class SizedTarget<Z> extends Target<Z> {
  private final int width;
  private final int height;

  public SizedTarget() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public SizedTarget(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) {
    // Do nothing.
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Dimensions are checked on each size request rather than in the constructor, so bad sizes
    // fail only when a size is asked for.
    if (!DimensionUtil.isValidDimensions(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
          + " but given width: " + width + " and height: " + height
          + ", either provide dimensions in the constructor or call override()");
    }
    cb.onSizeReady(width, height);
  }
}
