/*
 * Draws a bitmap clipped to a rounded path, with an optional stroked border, by filling the path
 * with a paint whose shader samples the bitmap. The superclass supplies the transform, path,
 * border path, shader matrix and dirty flag. draw refreshes the transform and path, then the
 * shader, and paints inside a canvas save and restore. When rounding is off or the bitmap is null,
 * draw falls back to the wrapped BitmapDrawable.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.lang.ref.WeakReference;

public class BorderedBitmapDrawable extends ShapeRoundingDrawable {
    private WeakReference<Bitmap> cachedBitmapRef;
    private final Bitmap bitmap;
    private final Paint paint = new Paint();
    /**
     * Paint(1) turns on the anti-alias flag for the border stroke.
     */
    private final Paint strokePaint = new Paint(1);

    public BorderedBitmapDrawable(Resources resources, Bitmap bitmap, Paint paint) {
        super(new BitmapDrawable(resources, bitmap));
        this.bitmap = bitmap;
        if (paint != null) {
            this.paint.set(paint);
        }
        // setFlags replaces any flags copied from the given paint, leaving anti-aliasing as the
        // only flag.
        this.paint.setFlags(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override // o.ShapeRoundingDrawable
    public void draw(Canvas canvas) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("RoundedBitmapDrawable#draw");
        }
        if (!(shouldRound())) {
            super.draw(canvas);
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection();
                return;
            }
            return;
        }
        updateTransform();
        updatePath();
        updateShader();
        int save = canvas.save();
        canvas.concat(transform);
        canvas.drawPath(path, this.paint);
        if (borderWidth > 0.0f) {
            this.strokePaint.setStrokeWidth(borderWidth);
            // The border's alpha is scaled by the fill paint's alpha, so fading the drawable fades
            // the border too.
            this.strokePaint.setColor(ColorMath.multiplyAlpha(borderColor, this.paint.getAlpha()));
            canvas.drawPath(borderPath, this.strokePaint);
        }
        canvas.restoreToCount(save);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
    }

    private void updateShader() {
        WeakReference<Bitmap> weakReference = this.cachedBitmapRef;
        // The shader is rebuilt only when none exists yet or the weak reference no longer points
        // at this bitmap; CLAMP repeats the edge pixels outside the bitmap.
        if (weakReference == null || weakReference.get() != this.bitmap) {
            this.cachedBitmapRef = new WeakReference<>(this.bitmap);
            this.paint.setShader(new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // A new shader has no local matrix yet, so it is marked dirty to receive the current
            // one below.
            shaderTransformDirty = true;
        }
        if (shaderTransformDirty) {
            this.paint.getShader().setLocalMatrix(shaderMatrix);
            shaderTransformDirty = false;
        }
        // Filtering is read again on each draw, so changes made through the superclass take effect
        // without a rebuild.
        this.paint.setFilterBitmap(isFilterBitmapEnabled());
    }

    @Override // o.ShapeRoundingDrawable
    boolean shouldRound() {
        return super.shouldRound() && this.bitmap != null;
    }

    @Override
    public void setAlpha(int i) {
        super.setAlpha(i);
        // The paint is updated and the drawable invalidated only when the alpha actually changes,
        // which avoids redraws for repeated values.
        if (i != this.paint.getAlpha()) {
            this.paint.setAlpha(i);
            super.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        this.paint.setColorFilter(colorFilter);
    }
}
