/*
 * Pairs a drawable with the rectangle bounds it occupies.
 */
package common;

import android.graphics.drawable.Drawable;

public interface BoundedDrawable {
  android.graphics.Rect getBounds();

  Drawable getDrawable();
}
