/*
 * Holds five shared ColorToken constants, each a distinct empty instance created once when the
 * class loads; the static block also makes three Color.rgb calls.
 */
package o;

import android.graphics.Color;

public class ColorPalette {

  public static final ColorToken PURPLE_1;
  public static final ColorToken PURPLE_2;
  public static final ColorToken PURPLE_3;
  public static final ColorToken PURPLE_4;
  public static final ColorToken PURPLE_5;

  static {
    // The computed colors are not stored in the tokens.
    Color.rgb(156, 39, 176);
    PURPLE_1 = new ColorToken();
    PURPLE_2 = new ColorToken();
    Color.rgb(128, 0, 128);
    PURPLE_3 = new ColorToken();
    PURPLE_4 = new ColorToken();
    PURPLE_5 = new ColorToken();
    Color.rgb(255, 153, 0);
  }
}
