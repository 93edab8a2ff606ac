/*
 * Paints soft shadows with gradient fills, each drawn under a matrix the caller supplies.
 * drawLinearShadow fills a rectangle with a three-stop linear gradient, and drawCornerShadow fills
 * an arc with a four-stop radial gradient. setShadowColor derives three shades of one color, which
 * both methods and the fill paint share. Both methods change the RectF they receive in place. The
 * color and position arrays are static, so every instance shares and rewrites them.
 */
package o;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowDrawer {
    private final Path path = new Path();
    private Paint arcPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final Paint radialPaint;
    private final Paint linearPaint;
    private int strongColor;
    private int mediumColor;
    private int minAlpha;
    /**
     * Shared by all instances and overwritten on every draw call before a gradient is built from
     * them.
     */
    private static final int[] linearColors = new int[3];
    private static final float[] linearPositions = {0.0f, 0.5f, 1.0f};
    private static final int[] radialColors = new int[4];
    private static final float[] radialPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowDrawer() {
        this(-16777216);
    }

    public ShadowDrawer(int color) {
        setShadowColor(color);
        this.arcPaint.setColor(0);
        this.radialPaint = new Paint(4);
        this.radialPaint.setStyle(Paint.Style.FILL);
        // Copying radialPaint gives linearPaint the same flags and fill style.
        this.linearPaint = new Paint(this.radialPaint);
    }

    public void setShadowColor(int color) {
        // Alpha 68 for the strongest shade, 20 for the middle shade and 0 for the transparent end,
        // all keeping the RGB of the given color.
        this.strongColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        this.mediumColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        this.minAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
        this.fillPaint.setColor(this.strongColor);
    }

    public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF bounds, int offset) {
        // Grows the rectangle downward by offset, then shifts it up by the same amount. With top
        // 10, bottom 20 and offset 4 it becomes top 6, bottom 20, so only the top edge moves.
        bounds.bottom += offset;
        bounds.offset(0.0f, -offset);
        int[] colors = linearColors;
        colors[0] = this.minAlpha;
        colors[1] = this.mediumColor;
        colors[2] = this.strongColor;
        Paint paint = this.linearPaint;
        // Vertical gradient, transparent at the top, medium in the middle and strongest at the
        // bottom.
        LinearGradient linearGradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, linearPositions, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.linearPaint);
        canvas.restore();
    }

    public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF bounds, int variant, float angle, float sweepAngle) {
        // A negative sweep reverses the gradient and skips the clipped wedge.
        boolean innerShadow = sweepAngle < 0.0f;
        if (innerShadow) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.minAlpha;
            colors[2] = this.mediumColor;
            colors[3] = this.strongColor;
        } else {
            // The wedge runs from the center along the arc. It is traced before the bounds are
            // grown outward by variant on every side, so the clip below removes the original wedge
            // only.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, angle, sweepAngle);
            path.close();
            float inset = -variant;
            bounds.inset(inset, inset);
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.strongColor;
            colors[2] = this.mediumColor;
            colors[3] = this.minAlpha;
        }
        // The gradient radius is half the bounds width; empty or inverted bounds draw nothing.
        float width = bounds.width() / 2.0f;
        if (width > 0.0f) {
            // With width 50 and variant 10 the stops become 0, 0.8, 0.9 and 1, so color starts at
            // 80% of the radius and the middle shade falls halfway to the edge.
            float gradientStart = 1.0f - (variant / width);
            float[] positions = radialPositions;
            positions[1] = gradientStart;
            positions[2] = ((1.0f - gradientStart) / 2.0f) + gradientStart;
            Paint paint = radialPaint;
            float centerX = bounds.centerX();
            RadialGradient radialGradient = new RadialGradient(centerX, bounds.centerY(), width, radialColors, positions, Shader.TileMode.CLAMP);
            paint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // Scaling vertically by height over width lets the circular gradient cover oval
            // bounds.
            canvas.scale(1.0f, bounds.height() / bounds.width());
            if (!innerShadow) {
                // DIFFERENCE keeps everything outside the wedge, so the arc paints only where the
                // grown bounds reach past it.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, arcPaint);
            }
            canvas.drawArc(bounds, angle, sweepAngle, true, radialPaint);
            canvas.restore();
        }
    }

    public Paint getFillPaint() {
        return this.fillPaint;
    }
}
