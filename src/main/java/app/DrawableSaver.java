/*
 * Wraps a Drawable source as a decoded resource, ignoring size and options; it accepts every
 * source unless shouldSave is overridden.
 */
package app;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public class DrawableSaver implements SourceDecoder {
  @Override
  public DecodedResource decode(Object data, int width,
      int height, DecodeOptions options) throws IOException {
    // Any data that is not a Drawable throws ClassCastException here.
    return saveDrawable((Drawable) data);
  }

  public DecodedResource<Drawable> saveDrawable(Drawable drawable) {
    return DrawableResources.wrap(drawable);
  }

  @Override
  public boolean handles(Object source, DecodeOptions options) throws IOException {
    return shouldSave();
  }

  public boolean shouldSave() {
    return true;
  }
}
