package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Implemented by bitmap decoders, such as a decoder for WebP images.
 */
public interface BitmapDecoder {

  /**
   * Interface that allows implementers to log information related to webp decoding errors.
   */
  interface WebpErrorLogger {}

  void setWebpErrorLogger(WebpErrorLogger webpErrorLogger);

  void setBitmapCreator(BitmapCreator bitmapCreator);

  /**
   * Parameters follow the shape of BitmapFactory.decodeFileDescriptor.
   */
  Bitmap decodeFileDescriptor(FileDescriptor fd, android.graphics.Rect outPadding, BitmapFactory.Options opts);
}
