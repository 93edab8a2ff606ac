/*
 * Building one reads the static field ColorDrawableKt.toString, which makes that class initialize.
 */
package o;

public final class ColorDrawableHolder {
   public ColorDrawableHolder() {
      ColorDrawableKt colorDrawable = ColorDrawableKt.toString;
   }
}
