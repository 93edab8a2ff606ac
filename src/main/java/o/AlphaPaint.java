package o;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * {@link Paint} whose {@link #setAlpha(int)} clamps the value to [0..255] and, below API level 30,
 * applies it by rewriting the alpha byte of the current color.
 */
public class AlphaPaint extends Paint {
  public AlphaPaint() {

  }

  public AlphaPaint(int flag) {
    super(flag);
  }

  public AlphaPaint(PorterDuff.Mode mode) {
    super();
    setXfermode(new PorterDuffXfermode(mode));
  }

  public AlphaPaint(int flag, PorterDuff.Mode mode) {
    super(flag);
    setXfermode(new PorterDuffXfermode(mode));
  }

  /**
   * Set alpha value of this paint between [0..255]
   */
  @Override
  public void setAlpha(int a) {
    // Below API 30 the alpha goes into the top byte of the color and the RGB bits are kept. For
    // example, a color of 0x80FF0000 with a=300 is clamped to 255 and becomes 0xFFFF0000.
    if (Build.VERSION.SDK_INT < 30) {
      int color = getColor();
      setColor((NumberUtils.clamp(a, 0, 255) << 24) | (color & 0x00ffffff));
    } else {
      super.setAlpha(NumberUtils.clamp(a, 0, 255));
    }
  }

  @Override
  public void setTextLocales(LocaleList localeList) {
    // no-op
  }
}
