package o;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base class for drawing a spec onto a canvas.
 */
public abstract class ShapeRenderer<S extends DrawingSpec> {
    /**
     * Package-visible so subclasses in this package can read the spec directly.
     */
    S shape;
    protected DrawableHost extras;

    public ShapeRenderer(S shape) {
        this.shape = shape;
    }

    protected void setExtras(DrawableHost extras) {
        this.extras = extras;
    }

    /**
     * Prepares the spec, then draws with the given fraction.
     *
     * @param canvas Canvas container for the rendered view.
     * @param alpha fraction passed on to {@link #drawAlpha(Canvas, float)}.
     */
    void draw(Canvas canvas, float alpha) {
        // The spec is prepared before every draw so drawAlpha sees up-to-date values.
        shape.prepare();
        drawAlpha(canvas, alpha);
    }

    abstract void drawAlpha(Canvas canvas, float alpha);

    abstract void draw(Canvas canvas, Paint alpha);

    abstract void draw(Canvas canvas, Paint alpha, float color, float topColor, int bottomColor);

    public abstract int getHeight();

    public abstract int getWidth();

}
