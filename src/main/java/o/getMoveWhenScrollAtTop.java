/*
 * Setter-only contract for enabled, orientation, alpha, speed, visibility and float values, set
 * whole or by index.
 */
package o;

public interface getMoveWhenScrollAtTop {
   void setEnabled(boolean enabled);

   void setValues(float[] values);

   void setHorizontal(boolean horizontal);

   void setAlpha(float alpha);

   void setValue(int index, float value);

   void setSpeed(float speed);

   void setVisible(boolean visible);
}
