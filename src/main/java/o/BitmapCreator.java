package o;

import android.graphics.Bitmap;

/**
 * Creates the bitmaps used by a decoder.
 */
public interface BitmapCreator {
  /**
   * Called with the dimensions and config the decoder needs.
   */
  Bitmap createNakedBitmap(int width, int height, Bitmap.Config config);
}
