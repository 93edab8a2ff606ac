/*
 * Applies a transformation to either a graphics Matrix or a RectF.
 */
package o;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface Transformer {
    void transform(Matrix matrix);

    void transform(RectF rect);
}
