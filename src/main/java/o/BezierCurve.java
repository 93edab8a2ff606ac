/*
 * Holds a curve segment as two control points and an end point. All three are mutable PointF
 * objects that the setters update in place and the getters return directly.
 */
package o;

import android.graphics.PointF;

public class BezierCurve {
    private final PointF controlPoint1;
    private final PointF controlPoint2;
    private final PointF end;

    public BezierCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.end = new PointF();
    }

    /**
     * Keeps the caller's PointF instances rather than copies, so later setter calls change the
     * very objects the caller passed in.
     */
    public BezierCurve(PointF controlPoint1, PointF controlPoint2, PointF end) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.end = end;
    }

    public void setControlPoint1(float x, float y) {
        this.controlPoint1.set(x, y);
    }

    public PointF getControlPoint1() {
        return this.controlPoint1;
    }

    public void setControlPoint2(float x, float y) {
        this.controlPoint2.set(x, y);
    }

    public PointF getControlPoint2() {
        return this.controlPoint2;
    }

    public void setEnd(float x, float y) {
        this.end.set(x, y);
    }

    public PointF getEnd() {
        return this.end;
    }

    @Override
    public String toString() {
        // Prints the end point first, labelled v, then both control points, each to two decimals.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", new Object[]{Float.valueOf(this.end.x), Float.valueOf(this.end.y), Float.valueOf(this.controlPoint1.x), Float.valueOf(this.controlPoint1.y), Float.valueOf(this.controlPoint2.x), Float.valueOf(this.controlPoint2.y)});
    }
}
