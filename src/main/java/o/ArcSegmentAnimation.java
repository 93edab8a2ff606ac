/*
 * Builds a corner path as an arc scaled by interpolation, starting at the circle's 180-degree
 * point and sweeping the given angle.
 */
package o;

public class ArcSegmentAnimation extends CornerSegment {
    float lastFraction = -1.0f;

    @Override
    public void buildPath(PathBuilder path, float angle, float interpolation, float radius) {
        path.start(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        float diameter = radius * 2.0f * interpolation;
        path.addArc(0.0f, 0.0f, diameter, diameter, 180.0f, angle);
    }
}
