/*
 * Colored drawable that paints a filled triangle pointing left, up, right or down, chosen by
 * direction 0 to 3. The triangle's path is rebuilt whenever the bounds change and is built lazily
 * on the first draw if no bounds change has happened yet. Color, alpha and color filter all go to
 * a single shared Paint, which getOpacity inspects.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class TriangleDrawable extends ColorDrawable {
  public final int direction;
  /**
   * Drawn before the triangle; transparent, so the background behind the drawable shows around it.
   */
  public final int backgroundColor = Color.TRANSPARENT;

  /**
   * Internal Paint instance that is used to draw this drawable.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Path path;

  public TriangleDrawable(int color, int direction) {
    super();
    paint.setColor(color);
    this.direction = direction;
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawColor(backgroundColor);
    // Covers a draw that comes before any onBoundsChange call, which would otherwise leave path
    // null.
    if (path == null) {
      updatePath(getBounds());
    }
    canvas.drawPath(path, paint);
  }

  @Override
  public void setAlpha(int i) {
    paint.setAlpha(i);
  }

  @Override
  public int getOpacity() {
    // Any color filter makes the result TRANSLUCENT, whatever the paint's alpha.
    if (paint.getColorFilter() != null) {
      return PixelFormat.TRANSLUCENT;
    }
    // Alpha is the top byte of the ARGB color: 0x80FF0000 gives 128, which returns TRANSLUCENT.
    int a = paint.getColor() >>> 24;
    if (a == 0) {
      return PixelFormat.TRANSPARENT;
    } else if (a != 255) {
      return PixelFormat.TRANSLUCENT;
    }
    return PixelFormat.OPAQUE;
  }

  @Override
  public void setColor(int i) {
    paint.setColor(i);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);

  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updatePath(bounds);
  }

  /**
   * Coordinates use only the rect's width and height, measured from the origin; integer division
   * places the apex of a 25-pixel-wide upward triangle at x = 12.
   */
  public final void updatePath(Rect rect) {
    // Replaces path in one locked step so a half-built path is never left in the field.
    synchronized (this) {
      path = new Path();
      // Any direction other than 0 to 3 leaves an empty path, and nothing visible is drawn.
      switch (direction) {
        case 0:
          //left
          path.moveTo(rect.width(), rect.height());
          path.lineTo(0, rect.height() / 2);
          path.lineTo(rect.width(), 0);
          path.lineTo(rect.width(), rect.height());
          break;
        case 1:
          //top
          path.moveTo(0, rect.height());
          path.lineTo(rect.width() / 2, 0);
          path.lineTo(rect.width(), rect.height());
          path.lineTo(0, rect.height());
          break;
        case 2:
          //right
          path.moveTo(0, 0);
          path.lineTo(rect.width(), rect.height() / 2);
          path.lineTo(0, rect.height());
          path.lineTo(0, 0);
          break;
        case 3:
          //bottom
          path.moveTo(0, 0);
          path.lineTo(rect.width() / 2, rect.height());
          path.lineTo(rect.width(), 0);
          path.lineTo(0, 0);
          break;
      }
      path.close();
    }
  }
}
