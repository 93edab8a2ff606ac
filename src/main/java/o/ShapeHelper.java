/*
 * Creates shape treatments by type code. It pushes view metrics into a view's background only when
 * that background is a ShapeBackgroundDrawable; any other background is left untouched.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShapeHelper {
    static ShapeTreatment createForType(int type) {
        // Type 0 and any unknown code, such as 2 or -1, both give a DefaultShapeTreatment; only 1
        // gives the alternate one.
        if (type == 0) {
            return new DefaultShapeTreatment();
        }
        if (type != 1) {
            return createDefault();
        }
        return new AlternateShapeTreatment();
    }

    static ShapeTreatment createDefault() {
        return new DefaultShapeTreatment();
    }

    static LargeShape createLarge() {
        return new LargeShape();
    }

    public static void setAlpha(View view, float value) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeBackgroundDrawable) {
            ((ShapeBackgroundDrawable) background).setAlphaFraction(value);
        }
    }

    public static void refresh(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeBackgroundDrawable) {
            refreshWith(view, (ShapeBackgroundDrawable) background);
        }
    }

    public static void refreshWith(View view, ShapeBackgroundDrawable drawable) {
        // View metrics are computed only when the drawable says it needs a refresh.
        if (drawable.needsRefresh()) {
            drawable.update(ViewMetrics.compute(view));
        }
    }
}
