/*
 * Draws a two-layer horizontal bar. backgroundPaint fills a rounded track across the full bounds
 * width. progressPaint fills the same band up to widthRatio of the width with a LinearGradient
 * from startColor to endColor. The shader is rebuilt from the current bounds whenever the bounds
 * or either colour change, and draw only reads the paints and geometry fields. Alpha and colour
 * filter always go to both paints together, and child drawables using this as their callback cause
 * a redraw.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal bar drawable: a rounded background track with a gradient progress segment covering
 * widthRatio of the width, both centred vertically.
 */
public final class GradientBarDrawable extends Drawable implements Drawable.Callback {
    /**
     * Paint(1) sets Paint.ANTI_ALIAS_FLAG, so the rounded ends and edges are smoothed.
     */
    public final Paint backgroundPaint = new Paint(1);
    public final Paint progressPaint = new Paint(1);
    /**
     * One RectF serves both layers in draw, so drawing allocates no rectangles; its contents mean
     * nothing outside a draw call.
     */
    public final RectF rectF = new RectF();
    /**
     * Fraction of the width filled by the progress segment; 0.9 fills nine tenths of the bar.
     */
    public float widthRatio = 0.9f;
    public int startColor;
    public int endColor;
    public float height;
    public float strokeWidth;
    public float cornerRadius;

    public final Paint getBackgroundPaint() {
        return this.backgroundPaint;
    }

    public final void setStartColor(int i) {
        // The new shader takes effect at the next draw; no invalidateSelf is issued here.
        int i2 = this.startColor;
        // The shader is rebuilt only when the colour actually changes, to avoid allocating a new
        // gradient on every call.
        if (i2 != i) {
            this.startColor = i;
            Rect rect = getBounds();
            Intrinsics.checkNotNullExpressionValue(rect, "bounds");
            updateShader(rect);
        }
    }

    public final void setEndColor(int i) {
        int i2 = this.endColor;
        // Same rule as setStartColor, for the gradient's right-hand end.
        if (i2 != i) {
            this.endColor = i;
            Rect rect = getBounds();
            Intrinsics.checkNotNullExpressionValue(rect, "bounds");
            updateShader(rect);
        }
    }

    public final void setStrokeWidth(float f) {
        // Half the stroke width gives fully rounded ends; a stroke of 8 gives a radius of 4.
        this.cornerRadius = f / ((float) 2);
        this.strokeWidth = f;
        invalidateSelf();
    }

    public final void setHeight(float f) {
        // Only affects the intrinsic height; it neither invalidates nor changes how the bar is
        // drawn.
        this.height = f;
    }

    public final void setAlpha(int i) {
        // Paint alpha also scales the gradient colours, so the track and progress segment fade
        // together.
        this.progressPaint.setAlpha(i);
        this.backgroundPaint.setAlpha(i);
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since rounded ends and alpha leave pixels partly
        // transparent.
        return -3;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.progressPaint.setColorFilter(colorFilter);
        this.backgroundPaint.setColorFilter(colorFilter);
    }

    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // save and restore bracket the translate, so the canvas goes back to the caller unchanged.
        canvas.save();
        // Translating to the bounds origin lets the rectangles below use local coordinates
        // starting at 0.
        canvas.translate((float) getBounds().left, (float) getBounds().top);
        // The track is strokeWidth tall, centred vertically: with height 20 and stroke 8 it spans
        // y 6 to 14.
        this.rectF.set(0.0f, (((float) getBounds().height()) / ((float) 2)) - (this.strokeWidth / ((float) 2)), (float) getBounds().width(), (((float) getBounds().height()) / ((float) 2)) + (this.strokeWidth / ((float) 2)));
        RectF rectF2 = this.rectF;
        float f = this.cornerRadius;
        // The track is drawn first so the progress segment paints over it.
        canvas.drawRoundRect(rectF2, f, f, this.backgroundPaint);
        // Same vertical span as the track, but the right edge is scaled by widthRatio.
        this.rectF.set(0.0f, (((float) getBounds().height()) / ((float) 2)) - (this.strokeWidth / ((float) 2)), ((float) getBounds().width()) * this.widthRatio, (((float) getBounds().height()) / ((float) 2)) + (this.strokeWidth / ((float) 2)));
        RectF rectF3 = this.rectF;
        float f2 = this.cornerRadius;
        // Example: with bounds width 200 and widthRatio 0.9, the segment ends at x 180. Since the
        // shader spans 0 to 200, the colour there is 90% of the way from startColor to endColor.
        canvas.drawRoundRect(rectF3, f2, f2, this.progressPaint);
        canvas.restore();
    }

    public final int getIntrinsicHeight() {
        // The cast truncates: a height of 12.7 reports 12.
        return (int) this.height;
    }

    public final void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        // Rebuilding here keeps the gradient's far end at the new width; otherwise it would stay
        // at the old bounds.
        updateShader(rect);
    }

    public final void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // Any child using this as its callback redraws the whole bar.
        invalidateSelf();
    }

    /**
     * Beyond the null checks nothing happens: runnables passed here are neither scheduled nor run.
     */
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
    }

    /**
     * A new LinearGradient is allocated on every call. Both points share the bounds' centre y, so
     * the gradient is purely horizontal and the y value does not affect the colours.
     */
    public final void updateShader(Rect rect) {
        // The gradient spans the full bounds width, so the progress segment shows only its leading
        // part of the colour range; CLAMP holds the end colours beyond the edges.
        this.progressPaint.setShader(new LinearGradient(0.0f, rect.exactCenterY(), (float) rect.width(), rect.exactCenterY(), this.startColor, this.endColor, Shader.TileMode.CLAMP));
    }
}
