/*
 * State for one particle in a spark effect: its position, its motion and how it is drawn. The
 * constructor takes the start point, motion vectors, lifetime, shape and color, and copies the
 * size values from the size descriptor. It leaves position, size, rotation, opacity and jitter in
 * public mutable fields for other code to update.
 */
package o;

import android.content.res.Resources;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class SparkParticle {
    public final Paint paint;
    public final float scale;
    public final ParticleShape shape;
    public final float initialSize;
    public int opacity;
    public float rotation;
    public final boolean spins;
    public final boolean fades;
    public PointVector velocity;
    public PointVector acceleration;
    public PointVector position;
    public long lifetime;
    public float currentSize;
    public float jitter;
    public float size;
    public float maxDistance;

    public SparkParticle(PointVector location, int color, ParticleSize size, ParticleShape shape, long lifetime, boolean fades, PointVector acceleration, PointVector velocity, boolean randomJitter, boolean spins, float scale) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(acceleration, "acceleration");
        Intrinsics.checkNotNullParameter(velocity, "velocity");
        this.position = location;
        this.shape = shape;
        this.lifetime = lifetime;
        this.fades = fades;
        this.acceleration = acceleration;
        this.velocity = velocity;
        this.spins = spins;
        this.scale = scale;
        this.initialSize = size.getInitialSize();
        this.size = size.getSize();
        this.paint = new Paint();
        // Drawing starts at the full size rather than the initial size.
        this.currentSize = this.size;
        this.maxDistance = 60.0f;
        this.opacity = 255;
        // Jitter scales with screen density at 0.29 per density unit. With randomJitter it becomes
        // a random value in [base, 4 × base), so density 2 gives 0.58 up to 2.32; without it,
        // jitter stays 0.
        float baseJitter = 0.29f * Resources.getSystem().getDisplayMetrics().density;
        if (randomJitter) {
            this.jitter = baseJitter + (3 * baseJitter * Random.Default.nextFloat());
        }
        this.paint.setColor(color);
    }
}
